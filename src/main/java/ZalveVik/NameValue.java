package ZalveVik;

/* An additional class for holding names and values of fields of an unknown type together
 *  in context.. used internally. */
public class NameValue {

  /**
   * name is mutable because parseLines renames entries in place.
   */
  public String name, value;

  public NameValue(String name, String value) {
    this.name = name;
    this.value = value;
  }
}
