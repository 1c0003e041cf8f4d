/*
 * Holds earnings lines, each with a wage payroll item reference, a rate and a rate percent, under
 * the Earnings line tag. Serialization either emits a single clear marker or defers to the
 * inherited line output, and the list counts as changed whenever it has lines.
 */
package ZalveVik;

public class EarningsList extends LineObject {

    // when set, the earnings are cleared instead of sending the lines
    public boolean clearEarnings = false;

    public EarningsList(Object parent, String name, String tag, int max, int flags, int loc) {
        super(parent, name, tag, max, flags, loc);
        addDescriptor(ElementBase.TYPE_REFERENCE, "PayrollItemWage", "PayrollItemWageRef", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_STRING, "Rate", "Rate", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_STRING, "RatePercent", "RatePercent", 1, 1, 2, 0);
        clearEarnings = false;
    }

    public String getLineTag() {
        return "Earnings";
    }

    public String toXml() throws QbException2 {

        // With the flag set, no line data is written at all, even when lines exist.
        if (clearEarnings) {
            return "<ClearEarnings>1</ClearEarnings>";
        } else {
            return super.toXml();
        }
    }

    public boolean isChanged() {
        // clearEarnings is not consulted here; only the line count decides.
        return (getLineCount() > 0);
    }

    public String getOpenXml() {
        return "<" + getTagName() + ">";

    }

    public String getCloseXml() {
        return "</" + getTagName() + ">";
    }

    public String getOpenXmlDetail() {
        return getOpenXml();
    }

    public String getCloseXmlDetail() {
        return getCloseXml();
    }
}
