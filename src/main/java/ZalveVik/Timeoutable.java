/*
 * One wait call taking a period; ThreadedSession implements it by pumping events.
 */
package ZalveVik;

public interface Timeoutable {
	void waitTimeout(int period) throws QbException2;
}
