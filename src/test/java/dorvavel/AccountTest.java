/*
 * Runs the Account bean against the host from Host.connection(). One static bean is shared, and
 * fresh() resets it and sets the connection before each step, so fields from the previous call
 * don't leak in. The first test adds a parent and a child account, reads every field back, finds
 * the child by full name and deletes it. The second checks error codes and the warning for an
 * unknown type.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AccountTest {
	static final Account a = new Account();

	private static void fresh() throws Exception {
		a.reset();
		a.setQBConnectionString(Host.connection());
	}

	@Test
	void addGetGetByNameDelete() throws Exception {
		fresh();
		String parent = Host.unique("Bank");
		a.setAccountName(parent);
		a.setAccountType(Account.atBank);
		a.add();
		String parentId = a.getRefId();

		fresh();
		String name = Host.unique("Checking");
		a.setAccountName(name);
		a.setAccountType(Account.atBank);
		a.setAccountNumber("1010");
		a.setBankNumber("12-3456");
		a.setDescription("Main & checking");
		a.setOpeningBalance(12345);
		a.setOpeningBalanceDate("2024-01-31");
		a.setParentName(parent);
		a.add();
		String id = a.getRefId();

		fresh();
		a.get(id);
		assertEquals(name, a.getAccountName());
		assertEquals(Account.atBank, a.getAccountType());
		assertEquals("1010", a.getAccountNumber());
		assertEquals("12-3456", a.getBankNumber());
		assertEquals("Main & checking", a.getDescription());
		assertEquals(12345, a.getOpeningBalance());
		// A new account's balance equals its opening balance.
		assertEquals(12345, a.getBalance());
		assertEquals("2024-01-31", a.getOpeningBalanceDate());
		assertEquals(parent, a.getParentName());
		assertEquals(parentId, a.getParentId());
		// The full name joins parent and child with a colon, which getByName below takes.
		assertEquals(parent + ":" + name, a.config("FullName"));

		fresh();
		a.getByName(parent + ":" + name);
		assertEquals(id, a.getRefId());
		a.delete();
		// After delete, a get on the same id fails with code 702.
		assertEquals(702, assertThrows(DorvaVelException.class, () -> a.get(id)).getCode());
	}

	@Test
	void requiredFieldsDuplicateNameAndUndocumentedType() throws Exception {
		fresh();
		a.setAccountName(Host.unique("Nameless type"));
		// Without an account type, add fails with 201.
		assertEquals(201, assertThrows(DorvaVelException.class, a::add).getCode());
		// A blank name is rejected with 110.
		assertEquals(110, assertThrows(DorvaVelException.class, () -> a.getByName(" ")).getCode());

		String name = Host.unique("Savings");
		a.setAccountType(Account.atBank);
		a.setAccountName(name);
		a.add();
		a.setAccountName(name);
		a.setAccountType(Account.atBank);
		assertEquals(805, assertThrows(DorvaVelException.class, a::add).getCode());   // host 3100: name in use

		List<Integer> warnings = new ArrayList<>();
		a.addAccountEventListener(new AccountEventListener() {
			public void error(AccountErrorEvent e) { }
			public void status(AccountStatusEvent e) { }
			public void warning(AccountWarningEvent e) { warnings.add(e.code); }
		});
		// An unknown AccountType fires warning 104 to the listener and reads back as
		// atUnspecified.
		a.setQBResponseAggregate("<AccountRet><Name>X</Name><AccountType>???</AccountType></AccountRet>");
		assertEquals(List.of(104), warnings);
		assertEquals(Account.atUnspecified, a.getAccountType());
		// Removing a null listener must not throw.
		a.removeAccountEventListener(null);
	}
}
