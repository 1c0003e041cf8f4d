package ZalveVik;

/**
 * Posts QBXML and AcctSync requests over HTTP(S) on a background
 * thread and blocks the caller until the response arrives.
 */
public class RemoteConnector implements Runnable, SSLEventListener {
	/**
	 * MODE_NONE also means "no pending operation". run() resets pendingOp to 0 when it is done,
	 * and waitForResult waits until it reads MODE_NONE.
	 */
	public static final int MODE_NONE = 0;
	public static final int MODE_ACTIVE = 1;
	public String qbxmlPayload = "";
	public int authFlags = 0;
	public static final int ERROR_101 = 101;
	public static final int ERROR_102 = 102;
	public static final int ERROR_103 = 103;
	public static final int ERROR_TIMEOUT = 12345;
	public String lastError = "";
	public String contentType;
	public String host;
	public String path;
    public ThreadedSession context;
	public String appId;
	public String appName;
	public String companyFile;
	public int connectionMode;
	public int port;
	public int timeoutSeconds;
    public String result;
	public byte[] certificate;
    public Object lock;
    public boolean running = false;
	public String qbxmlVersion = "";
	
    // Background worker
	public Thread workerThread;
	public String requestBody;
	public int interactionType;
    /**
     * Codes match the switch in run(): 1 fallbackRequest, 2 postAcctSyncRequest, 3 fallbackSend, 4
     * idleOperation, 5 postQbxmlRequest.
     */
    public int pendingOp = 0; // 0=no op, 1..5 = operation to run on the worker thread
    public boolean cancelled;
    
    /** Constructor */
    public RemoteConnector() {
    }
    
    /**
     * @return always an empty string
     */
    public String getStatusText() {
    	return "";
    }
    
    /**
     * Constructor
     * @param sync - Used for blocking.
     */
    public RemoteConnector(Object sync) {
    	lock = sync;
    }
    
    // ---------------------------------------------------------------------
    // Threaded operations
    // ---------------------------------------------------------------------
    
	private void startWorker() throws QbException2 {
		// Cleared before the thread starts so the new worker does not rerun the last operation.
		// Callers set the code only after start(), and the worker sees it on its next 100 ms pass.
		pendingOp = 0;
    	running = true;
    	workerThread = new Thread(this);
    	workerThread.start();
	}

	private String waitForResult() throws QbException2 {
        // Notify that we have submitted data and we are waiting for a reply
        synchronized(lock) {
        	// Wakes the worker from lock.wait so it picks up pendingOp without waiting out the
        	// timeout.
        	lock.notifyAll();
        	// Pause the calling thread until the response is received
        	while(pendingOp != MODE_NONE) {
        		context.pumpEvents(100);
        	};
	    }
        // cancelled is set by cancel(), which runs on another thread.
        if (cancelled)
        	return "Error: " + ERROR_TIMEOUT;
        return result;
	}

	/**
	 * Any other type leaves context null, which turns off logging and the firewall and proxy
	 * settings.
	 */
	private void setContext(Object context) {
        if (context instanceof ThreadedSession)
        	this.context = (ThreadedSession) context;
        else
        	this.context = null;
	}

	private void logMessage(String message) {
        if (context != null && context instanceof QBConnection)
        	((QBConnection)context).onStatus(message);
	}

	private boolean isVerbose() {
        if (context != null && context instanceof QBConnection)
        	return ((QBConnection)context).debugTrace;
        else
        	return false;
	}

    /**
     * Posts a QBXML message and waits for the response.
     * 
     * @param messageData
     *            The message sent.
     * @param contentType
     *            The address the message is posted to.
     * @param context
     *            The parent object.
     * @return The response returned from the server.
     * @throws QbException2
     */
    public String sendRequest(String messageData, String contentType, Object context) throws QbException2 {
    	cancelled = false;
    	requestBody = messageData;
    	// Stored in qbxmlPayload, which postQbxmlRequest passes to post() as the target.
    	qbxmlPayload = contentType;
        this.setContext(context);
        startWorker();
        // Set after startWorker. The worker acts only once it sees a nonzero code.
        pendingOp = 5;
    	String reply = waitForResult();
    	// Ends the worker loop, and the thread exits on its next check of running.
    	running = false;
    	// Return value
        return reply;
    }

    /**
     * Perform a synchronous AcctSync request via background thread.
     * 
     * @param requestText
     *            The message sent.
     * @param interactionType
     *            The type of interaction.
     * @param contentType
     *            The address the message is posted to.
     * @param host
     *            User name, sent as Basic authorization when not empty
     * @param uri
     *            Password, sent with the user name
     * @param timeout
     *            Timeout in seconds (0 = 30 seconds)
     * @param appId
     *            Application ID
     * @param appName
     *            Application name
     * @param companyFile
     *            Company file name
     * @param connectionMode
     *            Connection mode sent to the server
     * @param port
     *            Port
     * @param qbxmlVersion
     *            QBXML version sent to the server
     * @param certContent
     *            The expected server certificate, or null
     * @param context
     *            The parent object.
     * @return The response returned from the server.
     * @throws QbException2
     */
    public String postSyncRequest(String requestText, 
						        int interactionType, 
								String contentType,
						        String host,
						        String uri,
						        int timeout,
						        String appId,
						        String appName,
						        String companyFile,
						        int connectionMode,
						        int port,
						        String qbxmlVersion,
						        byte[] certContent,
						        Object context) throws QbException2 {
    	cancelled = false;
    	requestBody = requestText;
    	this.interactionType = interactionType;
    	this.contentType = contentType;
    	this.host = host;
    	this.path = uri;
    	this.timeoutSeconds = timeout;
    	this.appId = appId;
    	this.appName = appName;
    	this.companyFile = companyFile;
    	this.connectionMode = connectionMode;
    	this.port = port;
    	this.qbxmlVersion = qbxmlVersion;
    	// Kept for fireSSLServerAuthentication. When null, this listener accepts no server.
    	certificate = certContent;
        this.setContext(context);
        startWorker();
        pendingOp = 2;
    	String reply = waitForResult(); // Block on thread response
    	running = false;
        return reply;
    }

    /**
     * Starts a session. Not supported; always returns error -5.
     */
    public String startSession(String appId, String appName, String companyFile, int connectionMode, Object context) throws QbException2 {
    	this.appId = appId;
    	this.appName = appName;
    	this.companyFile = companyFile;
    	this.connectionMode = connectionMode;
        this.setContext(context);
        return "Error: -5";
    }

    /**
     * Sets the port.
     */
    public void setPort(int port, Object context) throws QbException2 {
    	this.port = port;
        this.setContext(context);
    }

    /**
     * Stores the request settings; this operation is not supported and always throws.
     */
	public String sendUnsupported(String messageData, int interactionType, String appId, String appName, String companyFile, int connectionMode, int port, String qbxmlVersion, Object context) {
    	cancelled = false;
    	requestBody = messageData;
    	this.interactionType = interactionType;
    	this.appId = appId;
    	this.appName = appName;
    	this.companyFile = companyFile;
    	this.connectionMode = connectionMode;
    	this.port = port;
    	this.qbxmlVersion = qbxmlVersion;
        this.setContext(context);
		throw new RuntimeException();
	}

    /**
     * This method cancels the connection with the server if in progress.
     */
    public void cancel() {
    	cancelled = true;
    	// The interrupt lands in the lock.wait of run(), where it is caught and printed and the
    	// loop goes on. The worker stops only when running is false.
    	workerThread.interrupt();
    }
    
	public void run() {
		// Threaded execution
		synchronized (lock) {
			// There is one worker per request. It polls every 100 ms until the calling method
			// clears running, or until the next request has started a worker of its own.
			while (running && workerThread == Thread.currentThread()) {
				if (pendingOp != MODE_NONE) {
					switch (pendingOp) {
					case 1:
						result = fallbackRequest();
						break;
					case 2: // postAcctSync
						result = postAcctSyncRequest();
						break;
					case 3:
						result = fallbackSend();
						break;
					case 4: // idle
						idleOperation();
						break;
					case 5: // QBXMLRequest
						result = postQbxmlRequest();
						break;
					}
					// Clear the operation flag on completing an operation
					pendingOp = 0;
	            }
				// Wakes the caller after every pass, including the one that finished an operation.
				lock.notifyAll();
				try {
					// Wait a little while before checking again
					lock.wait(100);
				} catch (Exception e) {
	            	e.printStackTrace();
				}
			}
		}
    }

    /**
     * @return -5 for 'not supported'
     */
	public String fallbackSend() {
		return "Error: -5";
	}

	/**
	 * Idle operation in thread
	 */
	public void idleOperation() {
	}

	/**
     * @return -5 for 'not supported'
     */
	public String fallbackRequest() {
		return "Error: -5";
	}

	/**
	 * Posts the QBXML request.
	 * 
	 * @return The response as a response string
	 */
	public String postQbxmlRequest() {
        SecurityProvider winStub = null;
		try {
			if (isVerbose()) {
				logMessage("Posting Data.");
				logMessage(requestBody);
			}
			winStub = new SecurityProvider(this, new Object());
			winStub.setPostData(EncodingUtil.encodeDefault(requestBody));
			winStub.setRequestFlags(0);
			int theTimeout = ((QBConnection) context).timeout;
			// A zero timeout means 30 seconds.
			winStub.setTimeout(theTimeout != 0 ? theTimeout : 30);
			winStub.setContentType("application/x-qbxml");
			if (context != null && context instanceof QBConnection) {
				winStub.setFirewallHost(((QBConnection)context).firewallHost);
	            winStub.setFirewallPassword(((QBConnection)context).firewallPassword);
	            winStub.setFirewallPort(((QBConnection)context).firewallPort);
	            winStub.setFirewallType(((QBConnection)context).firewallType);
	            winStub.setFirewallUser(((QBConnection)context).firewallUser);
				winStub.setProxyAuthorization(((QBConnection)context).proxyAuthorization);
				winStub.setProxyPassword(((QBConnection)context).proxyPassword);
				winStub.proxyPort = ((QBConnection)context).proxyPort;
				winStub.proxySsl = ((QBConnection)context).proxySsl;
				winStub.setProxyServer(((QBConnection)context).proxyServer);
				winStub.setProxyUser(((QBConnection)context).proxyUser);
			}
			winStub.post(qbxmlPayload);
			if (isVerbose()) {
				logMessage("Received Response.");
				logMessage(EncodingUtil.bytesToString(winStub.getTransferredData()));
			}
			return EncodingUtil.bytesToString(winStub.getTransferredData());
		} catch (QbException2 e) {
			String r = EncodingUtil.bytesToString(winStub.getTransferredData());
			// Only the first 500 chars of the partial response go into lastError. The caller gets
			// the fixed "Error: -4" text.
			if (r.length() > 500)
				r = r.substring(0, 500);
			lastError = e.getMessage() + ": " + r;
			return "Error: -4";
		}
	}

	/**
	 * Posts the AcctSync request with its X-AcctSync headers.
	 * @return The response, or an error string
	 */
	public String postAcctSyncRequest() {
        HttpRequest httpStub;
		try {
			httpStub = new HttpRequest(this, new Object());
			httpStub.setHost(host);
	        httpStub.setPath(path);
	        // A zero timeout means 30 seconds.
	        int theTimeout = timeoutSeconds != 0 ? timeoutSeconds : 30;
	        httpStub.setTimeout(theTimeout);
			String headers = "";
			// Every header up to the checksum line ends with CRLF; that line has none, and the
			// auth-flags header starts with CRLF instead. A header added after the checksum must
			// begin with "\r\n".
			headers += "X-AcctSyncVersion: 1.0.2\r\n";
			headers += "X-AcctSyncInteractionType: " + interactionType + "\r\n";
			// The appId and companyFile headers are left out when null or empty.
			if (appId != null && !appId.equals(""))
				headers += "X-AcctSyncApplicationId: " + appId + "\r\n";
			headers += "X-AcctSyncApplicationName: " + appName + "\r\n";
			if (companyFile != null && !companyFile.equals(""))
				headers += "X-AcctSyncCompanyFile: " + companyFile + "\r\n";
			headers += "X-AcctSyncConnectionMode: " + connectionMode + "\r\n";
			headers += "X-QBXMLVersion: " + qbxmlVersion + "\r\n";
			// The checksum is taken over requestBody, the same text posted below, so the body must
			// not change before setPostData.
			headers += "X-AcctSyncMIC: " + MicChecksum.computeChecksum(requestBody);
			if (authFlags != 0)
				headers += "\r\nX-AcctSyncAuthFlags: " + authFlags;
			httpStub.setOtherHeaders(headers);
			if (context != null && context instanceof QBConnection) {
				httpStub.setFirewallHost(((QBConnection)context).firewallHost);
				httpStub.setFirewallPassword(((QBConnection)context).firewallPassword);
				httpStub.setFirewallPort(((QBConnection)context).firewallPort);
				httpStub.setFirewallType(((QBConnection)context).firewallType);
				httpStub.setFirewallUser(((QBConnection)context).firewallUser);
				httpStub.setProxyAuthorization(((QBConnection)context).proxyAuthorization);
				httpStub.setProxyPassword(((QBConnection)context).proxyPassword);
				httpStub.proxyPort = ((QBConnection)context).proxyPort;
				httpStub.proxySsl = ((QBConnection)context).proxySsl;
				httpStub.setProxyServer(((QBConnection)context).proxyServer);
				httpStub.setProxyUser(((QBConnection)context).proxyUser);
			}
			httpStub.setPostData(EncodingUtil.encodeDefault(requestBody));
			httpStub.setRequestFlags(0);
			logMessage("Posting data to Remote Connector.");
			if (isVerbose())
				logMessage(requestBody);
			httpStub.post(contentType);
			logMessage("Response received from Remote Connector.");
			byte[] response = httpStub.getTransferredData();
			if (isVerbose())
				logMessage(EncodingUtil.bytesToString(response));
			// A single trailing CRLF is dropped: a 10-byte response ending in 13, 10 returns its
			// first 8 bytes. Only one pair is removed.
			if (response.length > 1 && response[response.length - 1] == 10 && response[response.length - 2] == 13)
				return EncodingUtil.bytesToStringRange(response, 0, response.length - 2);
			else
				return EncodingUtil.bytesToString(response);
		} catch (QbException2 e) {
			String message = e.getMessage();
			String marker = "517 Server Error: ";
			int x = message.indexOf(marker);
			// Removes the first occurrence of the marker and keeps the text on both sides: "a517
			// Server Error: b" becomes "ab".
			if (x != -1)
				message = message.substring(0, x) + message.substring(x+marker.length());
			lastError = message;
			return "Error: -4";
		}
	}

	/**
	 * SSL status events are not used.
	 * 
	 * @param message
	 */
	public void fireSSLStatus(String message) {
	}

	/**
	 * Respond to an attempt to authenticate the server: accept it if the
	 * certificate matches the expected one.
	 */
	public void fireSSLServerAuthentication(byte[] certContent, String certIdent, String certIssuer, String certThumbprint, boolean[] haveIt) {
		// Compare the cert to the one we know to be expected
        if (certificate != null && EncodingUtil.certificatesEqual(certContent, certificate))
        	haveIt[0] = true; // Found it!
	}
}
