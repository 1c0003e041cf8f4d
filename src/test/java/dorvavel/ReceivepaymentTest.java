/*
 * Adds a received payment applied by hand to one invoice and reads it back, then checks the rules
 * on ApplyTo and the customer. The instance is static and shared, so each path starts with reset.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ReceivepaymentTest {
	static final Receivepayment r = new Receivepayment();

	/** A payment applied by hand to one invoice; returns its id. */
	static String add() throws Exception {
		r.reset();
		r.setQBConnectionString(Host.connection());
		r.setCustomerName("Acme");
		r.setTransactionDate("2024-03-05");
		r.setRefNumber("RP-1");
		r.setAmount(5000);
		r.setPaymentMethodName("Check");
		r.setDepositToAccountId("80000004-1");
		r.setMemo("thanks");
		r.setApplyTo(Receivepayment.atCustom);
		// With atCustom, the applied-to detail goes in as a raw aggregate through config instead
		// of through properties.
		r.config("AppliedToTransactionDetails=<AppliedToTxnAdd><TxnID>INV-80000010</TxnID><PaymentAmount>50.00</PaymentAmount></AppliedToTxnAdd>");
		r.add();
		return r.getRefId();
	}

	@Test
	void addThenGetReadsAppliedToTransactions() throws Exception {
		String id = add();
		r.reset();
		r.get(id);
		assertEquals("Acme", r.getCustomerName());
		assertEquals("2024-03-05", r.getTransactionDate());
		assertEquals("RP-1", r.getRefNumber());
		assertEquals(5000, r.getAmount());
		assertEquals("Check", r.getPaymentMethodName());
		assertEquals("80000004-1", r.getDepositToAccountId());
		assertEquals("thanks", r.getMemo());
		// The applied lines are read back only through config keys, with an index for each line.
		assertEquals("1", r.config("AppliedToTransactions.Count"));
		assertEquals("INV-80000010", r.config("AppliedToTransactions.TransactionId[0]"));
		assertEquals("50.00", r.config("AppliedToTransactions.Amount[0]"));
	}

	@Test
	void applyToAndCustomerRules() throws Exception {
		r.reset();
		// An ApplyTo of 3 is refused when it is set, with code 104.
		assertEquals(104, assertThrows(DorvaVelException.class, () -> r.setApplyTo(3)).getCode());
		r.setAmount(100);
		DorvaVelException e = assertThrows(DorvaVelException.class, r::add);
		assertEquals(201, e.getCode());
		assertTrue(e.getMessage().contains("Customer"), e.getMessage());
		r.setCustomerName("Acme");
		// With a customer set and ApplyTo left as reset made it, the add aggregate carries
		// IsAutoApply 1.
		assertTrue(r.getQBAddRequestAggregate().contains("<IsAutoApply>1</IsAutoApply>"), r.getQBAddRequestAggregate());
		r.setApplyTo(Receivepayment.atCustom);
		// atCustom without any applied-to detail makes add fail with 141.
		assertEquals(141, assertThrows(DorvaVelException.class, r::add).getCode());
	}
}
