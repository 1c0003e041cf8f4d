/*
 * Adds a customer, then a two-line invoice for it, reads both back by the ids their adds returned,
 * and searches invoices by the customer's name. All three beans get the same connection string.
 * After add(), getRefId holds the new record's id, which feeds setCustomerId and the later get
 * calls.
 */
import dorvavel.Customer;
import dorvavel.Invoice;
import dorvavel.Objsearch;

/**
 * Example: adds a customer and an invoice with two lines through the beans, reads both back and
 * searches the customer's invoices. Run it against the stand-in host (see the README):
 *
 *   java -cp target/classes example/Example.java [port]
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// With no argument the port falls back to 8080.
		String port = args.length > 0 ? args[0] : "8080";
		String connection = "URL='http://127.0.0.1:" + port + "/rc' User='admin' Password='secret'";

		Customer customer = new Customer();
		customer.setQBConnectionString(connection);
		// The millisecond suffix keeps repeated runs from reusing one name, and the search below
		// keys on this name.
		customer.setCustomerName("Example Customer " + System.currentTimeMillis());
		customer.setPhone("555-0100");
		customer.add();
		String customerId = customer.getRefId();

		Invoice invoice = new Invoice();
		invoice.setQBConnectionString(connection);
		invoice.setCustomerId(customerId);
		invoice.setTransactionDate("2026-12-17");
		invoice.setItemCount(2);
		invoice.setItemName(0, "Consulting");
		invoice.setItemQuantity(0, 3);
		// Quantity 3 at rate 12000 gives the amount 36000 set next; the print below divides
		// amounts by 100, so this line shows 360.0.
		invoice.setItemRate(0, 12000);
		invoice.setItemAmount(0, 36000);
		invoice.setItemName(1, "Travel");
		// The second line sets only a name and an amount, without quantity or rate.
		invoice.setItemAmount(1, 4550);
		invoice.add();
		String invoiceId = invoice.getRefId();

		// get reloads the bean from the host by id, so the printed fields are what was stored, not
		// what was set above.
		customer.get(customerId);
		System.out.println("Customer " + customer.getRefId() + ": " + customer.getCustomerName() + ", " + customer.getPhone());
		invoice.get(invoiceId);
		System.out.println("Invoice " + invoice.getRefId() + " for " + invoice.getCustomerName() + ", " + invoice.getItemCount() + " lines:");
		for (int i = 0; i < invoice.getItemCount(); i++)
			System.out.println("  " + invoice.getItemName(i) + ": quantity " + invoice.getItemQuantity(i) + ", amount " + invoice.getItemAmount(i) / 100.0);

		Objsearch search = new Objsearch();
		search.setQBConnectionString(connection);
		// An invoice search narrowed by entity name, here the customer's full name.
		search.setQueryType(Objsearch.qtInvoiceSearch);
		search.setEntityName(customer.getCustomerName());
		search.search();
		System.out.println("Invoices found for the customer: " + search.getResultCount());
		for (int i = 0; i < search.getResultCount(); i++)
			System.out.println("  " + search.getResultAggregate(i));
	}
}
