package ZalveVik;

/**
 * Holds a pair of integers.
 */
public class FieldRef {

	public int first;

	public int second;

	/**
	 * Both values are public and can be changed after construction.
	 */
	public FieldRef(int v0, int v1) {
		this.first = v0;
		this.second = v1;
	}

}
