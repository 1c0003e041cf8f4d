/*
 * Exception carrying a socket error code. When no message is given, the text is filled in from the
 * code on the first getMessage call and then kept in the message field.
 */
package ZalveVik;

/**
 * SocketControl exceptions
 **/
public class SocketControlException extends QbException2 {
	/**
	 * REMOTE_PORT_LOCKED and the other *_LOCKED codes report a property change that was refused
	 * while a connection is in progress.
	 */
	public static final int REMOTE_PORT_LOCKED = 100;
	public static final int REMOTE_HOST_LOCKED = 101;
	public static final int INVALID_REMOTE_HOST = 102;
	public static final int ALREADY_CONNECTED = 104;
	public static final int LOCAL_PORT_LOCKED = 106;
	public static final int ACTION_IN_BAD_STATE = 211;
	public static final int ACTION_WHILE_CONNECTED = 212;
	public static final int MAX_LINE_LENGTH_LOCKED = 112;
	public static final int LINE_LENGTH_ERROR = 113;
	public static final int REMOTE_PORT_ZERO= 116;
	public static final int NOT_CONNECTED = 117;
	public static final int RECEIVE_FAILED = 118; 
	public static final int ERROR_109 = 109;
	
	/**
	 * Neither of these codes has a case in getMessage, so their text comes from the default
	 * branch.
	 */
	public static final int INTERNAL_ERROR = 13001;
	public static final int TIMEOUT2 = 13003;

	public static final int ALREADY_CONNECTING = 1105;
	
	public static final int ACTION_WHILE_DISCONNECTED = 1117;
	public static final int SEND_FAILED = 1118;
	public static final int LOCAL_HOST_LOCKED = 1119;
	public static final int CONNECTION_DROPPED = 1120;

            public static final int WOULD_BLOCK=135;
    
	public static final int CONNECTION_CLOSED = 32000;

public SocketControlException(int code,String msg) {
	super(code,msg);
}

/**
 * Passes a null message so getMessage builds the text from the code.
 */
public SocketControlException(int code) {
	super(code,null);
}

public String getMessage() {
	// A message given to the constructor, or one set by an earlier call, is returned unchanged.
	if (message==null) {
		switch(errorCode) {
			case REMOTE_PORT_LOCKED:
				message="Cannot change the RemotePort at this time. A connection is in progress.";
				break;		           
			case REMOTE_HOST_LOCKED:
				message="Cannot change the RemoteHost at this time. A connection is in progress.";
				break;
			case INVALID_REMOTE_HOST:
				message="The RemoteHost address is invalid.";
				break;
			case ALREADY_CONNECTED:
				message="Already connected. If you want to reconnect, close the current connection first.";
				break;
            case LOCAL_HOST_LOCKED:
                message="Cannot change the LocalHost at this time. A connection is in progress.";
                break;        
			case LOCAL_PORT_LOCKED:
				message="Cannot change the LocalPort at this time. A connection is in progress.";
				break;             
			case MAX_LINE_LENGTH_LOCKED:
				message="Cannot change MaxLineLength at this time. A connection is in progress.";
				break; 
			case REMOTE_PORT_ZERO:
				message="RemotePort cannot be zero. Please specify a valid service port number.";
				break;      
			case ACTION_IN_BAD_STATE:
				message="Action impossible in control's present state.";
				break;      			    
			case ACTION_WHILE_CONNECTED:
				message="Action impossible while connected.";
				break;      
			case ALREADY_CONNECTING:
				message="Already connecting. If you want to reconnect, close the current connection first.";
				break;      
			case ACTION_WHILE_DISCONNECTED:
				message="Action impossible while not connected.";
				break;
			case CONNECTION_DROPPED:
				message="Connection dropped by remote host.";
				break;      
			case CONNECTION_CLOSED:
				message="Connection closed.";
				break;      
            case WOULD_BLOCK:
                message="Operation would block.";
                break;
			default:
				// Codes without a case here, such as NOT_CONNECTED or SEND_FAILED, reach the
				// superclass getMessage. Its return value is not kept, and the method returns
				// whatever the message field holds after that call.
				super.getMessage();
				
		}
	}
	return message;
}

}
