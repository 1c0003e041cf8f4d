package ZalveVik;

/**
 * Base of the field and descriptor classes: the field type constants.
 */
public abstract class ElementBase {
	public static final int TYPE_STRING = 0;
	public static final int TYPE_REFERENCE = 1;
	public static final int TYPE_CURRENCY = 2;
	public static final int TYPE_FLOAT = 3;
	public static final int TYPE_LONG = 4;
	public static final int TYPE_DATE = 5;
	public static final int TYPE_BOOLEAN = 6;
}
