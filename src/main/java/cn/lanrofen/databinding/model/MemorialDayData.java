/*
 * Plain record of a dated event in public fields; the constructor sets top to false, while the
 * other Boolean, status, starts null.
 */
package cn.lanrofen.databinding.model;

import androidx.annotation.Keep;

@Keep
public class MemorialDayData {
    public Integer id;
    public String date;
    public Boolean status;
    public String event;
    public String createdAt;
    public String updatedAt;
    public boolean isRepeat;
    public Boolean top;

    public MemorialDayData() {
        top = false;
    }
}
