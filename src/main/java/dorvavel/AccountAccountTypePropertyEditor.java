/*
 * Lets a bean design tool show the account type integer as one of seventeen named constants and
 * parse a name back to its integer. The names and values are parallel arrays matched by index, so
 * they must be edited together.
 */
package dorvavel;

public class AccountAccountTypePropertyEditor extends java.beans.PropertyEditorSupport
{
	private static String[] tagNames = {"atUnspecified","atAccountsPayable","atAccountsReceivable","atBank","atCostOfGoodsSold","atCreditCard","atEquity","atExpense","atFixedAsset","atIncome","atLongTermLiability","atOtherAsset","atOtherCurrentAsset","atOtherCurrentLiability","atOtherExpense","atOtherIncome","atNonPosting"};
	private static int[] tagValues = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};

	public String[] getTags()
	{
		return tagNames;
	}
	public String getJavaInitializationString()
	{
		return getValue().toString();
	}
	public String getAsText() {
		// The value must be an Integer. A value with no matching entry, such as 17, gives an empty
		// string.
		int value = ((Integer)(getValue())).intValue();
		for (int i = 0; i < tagValues.length; i++) {
			if (value == tagValues[i]) {
				return tagNames[i];
			}
		}
		return "";
	}
	public void setAsText(String text) throws java.lang.IllegalArgumentException {
		for (int i = 0; i < tagNames.length; i++) {
			// Matching is exact and case-sensitive: "atBank" sets 3, while "atbank" throws.
			if (text.equals(tagNames[i])) {
				setValue(new Integer(tagValues[i]));
				return;
			}
		}
		throw new IllegalArgumentException("bad property value");
	}
}
