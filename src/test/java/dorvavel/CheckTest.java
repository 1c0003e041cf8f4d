/*
 * Adds a check through a shared static bean, with one expense line by account name and one item
 * line by id, then reads it back and checks each field and the total. A second test resets the
 * bean and adds with only a date, which is refused with 201 because no account is given.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CheckTest {
	static final Check c = new Check();

	/** Adds a check with one expense line (account by name) and one item line (item by id). */
	static String add() throws Exception {
		c.reset();
		c.setQBConnectionString(Host.connection());
		c.setAccountName("Checking");
		c.setPayeeName("Gas Co");
		c.setTransactionDate("2024-03-01");
		// The address is passed as a fragment of address elements; the read-back only checks for
		// the City element in it.
		c.setAddress("<Addr1>Gas Co</Addr1><City>Springfield</City>");
		c.setIsToBePrinted(true);
		c.setExpenseCount(1);
		c.setExpenseAccountName(0, "Utilities");
		c.setExpenseAmount(0, 4550);
		c.setExpenseMemo(0, "March gas");
		c.setItemCount(1);
		c.setItemId(0, "80000099-1");
		c.setItemQuantity(0, 3);
		c.setItemAmount(0, 1200);
		c.add();
		return c.getRefId();
	}

	@Test
	void addAndGet() throws Exception {
		String id = add();
		c.reset();
		c.get(id);
		assertEquals("Checking", c.getAccountName());
		assertEquals("Gas Co", c.getPayeeName());
		assertEquals("2024-03-01", c.getTransactionDate());
		assertTrue(c.getAddress().contains("<City>Springfield</City>"), c.getAddress());
		assertTrue(c.isIsToBePrinted());
		assertEquals(1, c.getExpenseCount());
		assertEquals("Utilities", c.getExpenseAccountName(0));
		assertEquals(4550, c.getExpenseAmount(0));
		assertEquals("March gas", c.getExpenseMemo(0));
		assertEquals(1, c.getItemCount());
		assertEquals("80000099-1", c.getItemId(0));
		assertEquals(3, c.getItemQuantity(0));
		assertEquals(1200, c.getItemAmount(0));
		// 4550 + 1200 = 5750, the sum of the two line amounts.
		assertEquals(5750, c.getAmount());
	}

	@Test
	void accountIsRequired() throws Exception {
		c.reset();
		c.setTransactionDate("2024-03-01");
		assertEquals(201, assertThrows(DorvaVelException.class, c::add).getCode());
	}
}
