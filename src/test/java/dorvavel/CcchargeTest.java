package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CcchargeTest {
	static final Cccharge c = new Cccharge();

	/** Adds a charge with one expense line (account by id) and one item line (item by name). */
	static String add() throws Exception {
		c.reset();
		c.setQBConnectionString(Host.connection());
		c.setAccountName("Visa");
		c.setPayeeName("Hardware Store");
		c.setTransactionDate("2024-04-02");
		c.setExpenseCount(1);
		c.setExpenseAccountId(0, "80000077-1");
		c.setExpenseAmount(0, 999);
		c.setItemCount(1);
		c.setItemName(0, "Hammer");
		c.setItemDescription(0, "Claw hammer");
		c.setItemCost(0, 1500);
		c.setItemAmount(0, 3000);
		c.add();
		return c.getRefId();
	}

	@Test
	void addAndGet() throws Exception {
		String id = add();
		c.reset();
		c.get(id);
		assertEquals("Visa", c.getAccountName());
		assertEquals("Hardware Store", c.getPayeeName());
		assertEquals("2024-04-02", c.getTransactionDate());
		assertEquals(1, c.getExpenseCount());
		assertEquals("80000077-1", c.getExpenseAccountId(0));
		assertEquals(999, c.getExpenseAmount(0));
		assertEquals(1, c.getItemCount());
		assertEquals("Hammer", c.getItemName(0));
		assertEquals("Claw hammer", c.getItemDescription(0));
		assertEquals(1500, c.getItemCost(0));
		assertEquals(3000, c.getItemAmount(0));
		assertEquals(3999, c.getAmount());
	}

	@Test
	void cancel() throws Exception {
		String id = add();
		c.cancel();
		c.get(id);
		assertEquals(0, c.getAmount());
		assertEquals(0, c.getItemAmount(0));
	}

	@Test
	void delete() throws Exception {
		String id = add();
		c.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> c.get(id)).getCode());
	}
}
