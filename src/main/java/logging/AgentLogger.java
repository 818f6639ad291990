/*
 * Declares the logging operations an agent logger must offer: plain messages for each level,
 * messages with a cause, messages tagged with objects, formatted output and level checks.
 */
package logging;

public interface AgentLogger {
	void traceCause(String message, Throwable throwable);
	void logFatalCause(String message, Throwable throwable);
	void logDebugObject(Object object, String message);

	void debug(String message);
  
	void logErrorCause(String message, Throwable throwable);
	void error(String message, Throwable throwable);
	/**
	 * Reports whether trace output is on, so callers can skip building costly messages.
	 */
	boolean isTraceEnabled();

   
	void logObjectPair(Object obj1, Object obj2);
	void logInfoObject(Object object, String message);
	void logException(String message, Exception e);
	/**
	 * Takes a format string plus arguments, and implementations decide how they are combined.
	 */
	void logFormatted(String format, Object... args);
 
	void logWarnObject(Object object, String message);
	void infoObject(Object obj1, String obj2);
	void warnWithCause(String message, Throwable throwable);

 
 
	void traceObject(Object obj1, String obj2);
 
	void warn(String message);
 
	  
	void trace(String message);

  
	
	/**
	 * returns the name of the logger
	 */
	String getName();

	void info(String format);
  
	void logNotice(String message);


	void logPair(Object obj1, Object obj2, String message);
  
	boolean isDebugEnabled();
}
