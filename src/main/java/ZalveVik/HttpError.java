/*
 * HTTP error codes with default texts. getMessage fills the message field from errorCode only when
 * no status text was given, and keeps that text for later calls.
 */
package ZalveVik;

public class HttpError extends SocketControlException
{

	public static final int HTTP_PROTOCOL_ERROR         = 151;
	public static final int NO_SERVER                   = 152;
	public static final int INVALID_SCHEME              = 153;
	/**
	 * Has the same value as INVALID_SCHEME, so it maps to the same text.
	 */
	public static final int INVALID_SCHEME_DUP          = 153;
	public static final int BUSY                        = 143;
	public static final int RANGE_UNSUPPORTED           = 155;
	public static final int INVALID_COOKIE_INDEX        = 156;

	public HttpError(int code, String status)
	{
		super(code, status);
	}

	public HttpError(int code)
	{
		// Passes a null status so that getMessage supplies the text.
		super(code, null);
	}

	public String getMessage()
	{
		if (message == null)
			switch (errorCode)
			{
			case HTTP_PROTOCOL_ERROR:
				message = "HTTP protocol error.";
				break;

			case NO_SERVER:
				message = "No server specified in URL.";
				break;

			case INVALID_SCHEME:
				message = "Specified URLScheme is invalid.";
				break;

			case BUSY:
				message = "Busy performing other action.";
				break;

			case RANGE_UNSUPPORTED:
				message = "Range operation is not supported by server. " +
						"Set range to empty to retrieve the entire page.";
				break;

			case INVALID_COOKIE_INDEX:
				message = "Invalid cookie index.";
				break;
			default:
				// Other codes defer to super.getMessage(); this method then returns the message
				// field as it stands.
				super.getMessage();
				break;
			}
		return message;
	}
}
