package agentcore;

/**
 * Type of agent output.
 */
public enum OutputType {

	/**
	 * Constants are lowercase, so Enum.valueOf needs exactly lowercase text.
	 */
	file,

	tcpserver,

	tcpclient,

	none;

}
