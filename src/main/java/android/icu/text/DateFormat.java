package android.icu.text;

import android.icu.util.TimeZone;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public class DateFormat extends UFormat {
  static {
    // Class initialization always throws, so getInstanceForSkeleton and both format methods are
    // never reached.
    if (true) throw new NoClassDefFoundError();
  }
  
  public static final native DateFormat getInstanceForSkeleton(String skeleton, Locale locale);
  
  public final native String format(Date date);
  
  public native void setContext(DisplayContext context);
  
  public native void setTimeZone(TimeZone zone);
  
  /**
   * Declared without a body to meet the inherited format and parseObject contract.
   */
  public native StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos);
  
  public native Object parseObject(String source, ParsePosition pos);
}
