/*
 * Waits in slices of at most 20 ms on the owner's monitor while pumping AWT events, and stops by
 * throwing an exception stored by interruptRequest or setException. The static block maps
 * java.version to jdkLevel and picks the platform helper used for queue work. The first pump with
 * events enabled swaps in a private queue, and later pumps dispatch from it. Most methods lock
 * owner, so owner must be non-null, and owner.wait needs the caller to hold that lock, as
 * pumpBriefly does.
 */
package ZalveVik;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.util.Vector;

public class ThreadedSession extends BaseSession implements Timeoutable {
	public QbException2 exception = null;
	public Marker marker = null;
	public int timeout;
	public boolean absoluteTimeout;
	public long startTime;
	public Thread worker;
	private Vector threadStack = new Vector();
	public boolean useMasterThread = true;
	public boolean eventQueueEnabled;
	private static EventQueue eventQueue;
	private static Thread dispatchThread;
	public static SystemAccess platform; // Chosen by JDK level.
	public static int jdkLevel = 1;

	static {
		// Versions are compared as strings. "1.3.1" gives level 3, and any value sorting at or
		// after "1.4", such as "17", gives 4.
		String jdkMajor = System.getProperty("java.version", "1.1");

		if (jdkMajor.compareTo("1.2") < 0)
			jdkLevel = 1;
		else if (jdkMajor.compareTo("1.3") < 0)
			jdkLevel = 2;
		else if (jdkMajor.compareTo("1.4") < 0)
			jdkLevel = 3;
		else if (jdkMajor.compareTo("1.5") < 0)
			jdkLevel = 4;
		else
			jdkLevel = 4;

		initPlatform(jdkLevel);
	}

	public ThreadedSession(Object owner) {
		super(owner);

		try {
			applyOption(true);
		} catch (QbException2 e) {
		} // Ignore; what can you do?
	}

	/**
	 * Its only caller, initPlatform, receives jdkLevel itself from the static block, so the check
	 * passes there.
	 */
	private static boolean isJdkSupported(int jdk_) {
		boolean match;

		match = jdk_ <= jdkLevel;

		if (!match)
			System.err.println("Cannot simulate JDK " + jdk_
					+ ". Current JDK is "
					+ System.getProperty("java.version", "unknown") + ".");

		return match;
	}

	/**
	 * Level 1 gets LegacyNetworkAdapter, levels 2 and 3 get NetworkAdapter, and level 4 gets
	 * JdkNetworkHelper.
	 */
	private static void initPlatform(int jdk_) {
		if (!isJdkSupported(jdk_))
			return;

		if (jdk_ < 2)
			platform = new LegacyNetworkAdapter();
		else if (jdk_ < 4)
			platform = new NetworkAdapter();
		else
			platform = new JdkNetworkHelper();
	}

	/**
	 * Saves the current worker, possibly null, before replacing it. Nothing happens when
	 * useMasterThread is false, while popThread still pops.
	 */
	public void pushThread(Thread thread) {
		if (useMasterThread) {
			threadStack.addElement(worker);
			worker = thread;
		}
	}

	public void popThread() {
		if (threadStack.size() > 0) {
			worker = (Thread) threadStack.elementAt(threadStack.size() - 1);
			threadStack.removeElementAt(threadStack.size() - 1);
		} else
			worker = null;
	}

	/**
	 * Interrupt acts on the name alone and ignores any value; unknown names go to BaseSession.
	 */
	public String handleParams(XmlAttribute attr) throws QbException2 {
		if (attr.matchesName("AbsoluteTimeout")) {
			if (attr.valueless)
				return EMPTY_STRING + absoluteTimeout;

			absoluteTimeout = attr.getBoolean();
		} else if (attr.matchesName("UseMasterThread")) {
			if (attr.valueless)
				return EMPTY_STRING + useMasterThread;

			useMasterThread = attr.getBoolean();
		} else if (attr.matchesName("Interrupt"))
			interruptRequest();
		else
			return super.handleParams(attr);

		return EMPTY_STRING;
	}

	public void waitTimeout(int pumpPeriod) throws QbException2 {
		pumpEvents(pumpPeriod);
	}

	public void setTimeout(int timeoutSec) {
		synchronized (owner) {
			timeout = timeoutSec;
			owner.notifyAll(); // Maybe you just reduced the timeout. Check now.
		}
	}

	public int getTimeout() {
		return timeout;
	}

	public void clearException() {
		synchronized (owner) {
			markStart();
			exception = null;
		}
	}

	public void markStart() {
		startTime = (timeout == 0) ? 0 : System.currentTimeMillis();
	}

	public void interruptRequest() {
		synchronized (owner) {
			setException(new QbException2(301));
			owner.notifyAll();
		}
	}

	/**
	 * Keeps the first exception: once one is stored, later ones are ignored until null clears it,
	 * as clearException does.
	 */
	public void setException(QbException2 e) {
		if ((e == null) || (exception == null)) {
			exception = e;
		}
	}

	public void applyOption(boolean enable_) throws QbException2 {
		synchronized (owner) {
			eventQueueEnabled = enable_;
		}
	}

	/**
	 * Only restarts a timer that is running, i.e. when startTime is not 0.
	 */
	public void refreshStart(int step) {
		// Restart the timer unless the timeout is absolute.
		if (absoluteTimeout == true)
			return;

		if (startTime != 0)
			markStart();
	}

	public void pumpBriefly() throws QbException2 {
		synchronized (owner) {
			pumpEvents(50);
		}
	}

	public void pumpRemaining() throws QbException2 {
		int remaining;
		// Milliseconds left before the deadline; e.g. a 30 s timeout started 12 s ago gives 18000.
		// Past the deadline the value is negative, and pumpEvents throws code 201. With no timer
		// running it pumps for 100 ms.
		remaining = (startTime == 0) ? 100 : (int)
				((startTime + (timeout * 1000)) - System.currentTimeMillis());
		pumpEvents(remaining);
	}

	public void pumpEvents(int sleep) throws QbException2 {
		if (sleep < 0)
			throw new QbException2(201);

		if (exception != null)
			throw exception;

		if (eventQueueEnabled) {
			// The first enabled call only installs the queue and returns without waiting. If it
			// runs on the dispatch thread, that thread is remembered so later calls may drain the
			// queue.
			if (eventQueue == null) {
				EventQueue queue = null;
				// The toolkit may be unavailable; events are not pumped then.
				try {
					queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
				} catch (Throwable t) {
				}

				eventQueueEnabled = queue != null;

				if (!eventQueueEnabled)
					return;

				if (jdkLevel == 1) {
					eventQueue = queue;
				} else { // Swap queues.
					if (EventQueue.isDispatchThread())
						dispatchThread = Thread.currentThread();

					eventQueue = new SessionEventQueue();

					platform.swapEventQueue(queue, eventQueue);
				}

				return;
			}

			// Level 1 forwards one event through the platform helper and returns at once if that
			// succeeded.
			if (jdkLevel == 1) {
				if (eventQueue.peekEvent() != null) {
					boolean dispatched = false;

					try {
						platform.postEvent(eventQueue.getNextEvent());
						dispatched = true;
					} catch (Throwable e) {
					}

					if (exception != null)
						throw exception;

					if (dispatched)
						return; // Event processed. No wait.
				}
			} else if ((dispatchThread == null) && !EventQueue.isDispatchThread())
				; // Only the dispatch thread pumps events; fall through to the wait.
			else {
				try {
					if (eventQueue.peekEvent() != null) {
						while (eventQueue.peekEvent() != null)
							((SessionEventQueue) eventQueue).dispatchEvent(eventQueue.getNextEvent());

						// After draining, the wait is cut to 1 ms so the caller comes back
						// quickly.
						if (sleep > 0)
							sleep = 1;
					} else // Post an empty event so the queue wakes up.
						eventQueue.postEvent(platform.createEvent(this));
				} catch (Throwable e) {
				}
			}
		}

		if (sleep > 0)
			try {
				owner.wait((sleep > 20) ? 20 : sleep);
			} catch (Exception e) {
			}

		// An exception could have been set while waiting.
		if (exception != null)
			throw exception;
	}

	public static EventQueue setEventQueue(EventQueue queue) {
		return eventQueue = queue;
	}

	public static Thread getDispatchThread() {
		return dispatchThread;
	}

	public static Thread setDispatchThread(Thread t) {
		return dispatchThread = t;
	}

	/*
	 * Queue swapped in for the system queue so that pumpEvents can
	 * dispatch events itself.
	 */
	private static class SessionEventQueue extends EventQueue {
		/**
		 * Made public because EventQueue.dispatchEvent is protected and pumpEvents calls it
		 * directly.
		 */
		public void dispatchEvent(AWTEvent event) {
			super.dispatchEvent(event);
		}

		/**
		 * Pops first, which clears the stored queue, so the next pump installs a fresh one.
		 */
		public void push(EventQueue sys) {
			pop();
			super.push(sys);
		}

		public void pop() {
			super.pop();
			setEventQueue(null); // Queue has just been switched out.
		}

		public AWTEvent getNextEvent() throws InterruptedException {
			// The dispatch thread is reading the queue itself; stop tracking it.
			if ((getDispatchThread() != null)
					&& (jdkLevel > 1) && (EventQueue.isDispatchThread()))
				setDispatchThread(null);

			return super.getNextEvent();
		}
	}
}
