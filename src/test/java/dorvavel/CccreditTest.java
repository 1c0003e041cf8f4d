/*
 * Runs the card-charge check against the credit bean with its own account, payee and date.
 */
package dorvavel;

import org.junit.jupiter.api.Test;

class CccreditTest {
	@Test
	void addAndGet() throws Exception {
		CcchargeTest.addAndGet(new Cccredit(), "Visa Card", "Paint Shop", "2024-05-03");
	}
}
