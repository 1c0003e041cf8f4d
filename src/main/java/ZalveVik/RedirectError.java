/*
 * Exception carrying an HTTP redirect code, with 303 to 306 named here, plus status text for
 * QbException2.
 */
package ZalveVik;

public class RedirectError extends QbException2
{
	public static final int REDIRECT_SEE_OTHER  = 303;
	public static final int REDIRECT_NOT_MODIFIED = 304;
	public static final int REDIRECT_USE_PROXY = 305;
	public static final int REDIRECT_SWITCH_PROXY = 306;

	public RedirectError(int code, String status)
	{
		super(code, status);
	}

}
