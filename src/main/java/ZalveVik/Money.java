package ZalveVik;

public class Money extends FloatField
{

  public Money()
  { }

  public Money(Object owner, int objRef,
        String vrName, String tagname,
        int dataType, int size, int minStrSize)
  {
    super(owner, objRef, vrName, tagname, dataType, size, minStrSize);
  }

  public int getIntValue()
  {
    // Cents, rounded to the nearest cent: 12.5 gives 1250, 10.15 gives 1015.
    return Math.round(floatValue * 100);
  }

  public void setCents(int i)
  {
    // 1250 gives 12.5.
    floatValue = (float) i / 100;
  }

  // always shows at least two decimal places
  public String formatAmount()
  {
    String val = "" + floatValue;
    int pos = val.indexOf(".");
    if (pos == -1)
      val += ".00";
    else if (val.indexOf(".") == val.length() - 2)
      val += "0";
    return val;
  }

}
