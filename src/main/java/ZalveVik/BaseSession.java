/*
 * Holds settings that sessions share: the charset settings object, the flag for catching
 * exceptions thrown inside event handlers, and the owner object. The constructor picks the charset
 * mode from the default locale. handleParams reads or changes these settings through named
 * directives.
 */
package ZalveVik;

import java.io.File;
import java.util.Locale;

public class BaseSession {
	public boolean active = false;
	public static final byte[] EMPTY_BYTES = new byte[0];
	public static final char[] EMPTY_CHARS = new char[0];
	public static final String EMPTY_STRING = "";
	public static final int CR_CODE = 13;
	public static final int LF_CODE = 10;
	public static final String CR = "\r";
	public static final String LF = "\n";
	public static final String CRLF = CR + LF;
	public static final String COLON = ":";
	public static final byte[] CR_BYTES = new byte[]{CR_CODE};
	public static final byte[] LF_BYTES = new byte[]{LF_CODE};
	public static final byte[] CRLF_BYTES = new byte[]{CR_CODE, LF_CODE};
	public static final byte[] CRLF_CRLF_BYTES = new byte[]{CR_CODE, LF_CODE,
			CR_CODE, LF_CODE};
	/**
	 * Falls back to CRLF when the line.separator property is absent.
	 */
	public static final String LINE_SEPARATOR = System.getProperty(
			"line.separator", CRLF);
	/**
	 * Encoded with the platform default charset.
	 */
	public static final byte[] LINE_SEPARATOR_BYTES = LINE_SEPARATOR.getBytes();
	public static final String FILE_SEPARATOR = File.separator;
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_THREE = 3;
	public static final int FLAG_ZERO = 0;
	public static final int FLAG_ONE_B = 1;
	public static final int FLAG_TWO_B = 2;
	public static final int FLAG_THREE_B = 3;
	public static final String EMPTY_TAG = EMPTY_STRING;
	public static final int LEVEL_ZERO = 0;
	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_THREE = 3;
	public static final int LEVEL_DEFAULT = LEVEL_ZERO;
	public EncodingUtil settings = new EncodingUtil(false);
	public boolean catchEventExceptions = true;
	public Exception lastException;
	public Object owner;

	public BaseSession() {
		this(null);
	}

	public BaseSession(Object owner) {
		this.owner = owner;
		// Japanese locales use charset mode 1, all others mode 0.
		Locale locale = Locale.getDefault();

		// Only exact matches count. Locale.JAPAN is ja_JP and Locale.JAPANESE is ja, so a locale
		// such as ja_JP with a variant gets mode 0.
		if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE))
			setCharsetMode(1);
		else
			setCharsetMode(0);
	}

	/**
	 * Does nothing here; ThreadedSession overrides it to switch event pumping on or off.
	 */
	public void applyOption(boolean enable_) throws QbException2 {
	}

	public void setCharsetMode(int mode_) {
		settings.setMode(mode_);
	}

	public int getCharsetMode() {
		return settings.mode;
	}

	public void setCharset(String charset) {
		settings.setCharsetSpec(charset);
	}

	public String getCharset() {
		return settings.getCharsetSpec();
	}

	/**
	 * A valueless attribute reads the setting and returns it as text. An attribute with a value
	 * sets the setting and returns an empty string. Example: a valueless
	 * catchexceptionsthrowninsideevents returns "true" until it is changed. Any other name throws
	 * code 202.
	 */
	public String handleParams(XmlAttribute attr) throws QbException2 {
		if (attr.matchesName("charset") || attr.matchesName("encoding")) {
			if (attr.valueless)
				return getCharset();

			setCharset(attr.value);
		}
		else if (attr.matchesName("charsetmode")) {
			if (attr.valueless)
				return EMPTY_STRING + getCharsetMode();

			setCharsetMode(attr.getInt());
		} else if (attr.matchesName("catchexceptionsthrowninsideevents")) {
			if (attr.valueless)
				return EMPTY_STRING + catchEventExceptions;

			catchEventExceptions = attr.getBoolean();
		} else
			throw new QbException2(202);

		return EMPTY_STRING;
	}

	/**
	 * Parses one directive string into an attribute and handles it the same way as handleParams.
	 */
	public String handleString(String directive) throws QbException2 {
		return handleParams(new XmlAttribute(directive));
	}
}
