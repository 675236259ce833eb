package com.galmerio.netadmin.mw.adaptor.tcp;

import com.galmerio.netadmin.mw.adaptor.Adaptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adaptor that writes text to a device's raw TCP port and reads its reply. A reply ends when the
 * device closes the connection or stays silent for REPLY_GAP milliseconds after its first byte.
 */
public class TCPAdaptor extends Adaptor
{
	private static final int REPLY_GAP = 500;

	protected final Log logger = LogFactory.getLog(getClass());
	protected TCPTarget trgt = null;
	protected Socket socket = null;
	protected long keepSession = 0;

	public TCPAdaptor()
	{
		adaptorName = "TCP";
	}

	public void setTarget(TCPTarget target)
	{
		trgt = target;
	}

	/**
	 * Opens the connection, unless one kept from an earlier call is still open.
	 * @param keepSession non-zero keeps the connection open after the request.
	 * @return 0 on success, 1 if the device cannot be reached.
	 */
	public int connect(long keepSession)
	{
		this.keepSession = keepSession;
		if (socket != null && !socket.isClosed())
			return 0;
		try
		{
			socket = new Socket();
			socket.connect(new InetSocketAddress(trgt.getInetAddress(), trgt.getPort()), trgt.getTimeout());
			return 0;
		}
		catch (IOException e)
		{
			logger.error("connect(): cannot reach " + trgt.getHostAddress() + ":" + trgt.getPort(), e);
			socket = null;
			return 1;
		}
	}

	public TCPData write(String data)
	{
		try
		{
			socket.getOutputStream().write(data.getBytes("ISO-8859-1"));
			socket.getOutputStream().flush();
			return new TCPData(null);
		}
		catch (IOException e)
		{
			logger.error("write(): ", e);
			return null;
		}
	}

	/**
	 * @return the reply, or null if nothing came back in time.
	 */
	public TCPData read()
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = socket.getInputStream();
			byte[] buf = new byte[4096];
			socket.setSoTimeout(trgt.getTimeout());
			try
			{
				int n;
				while ((n = in.read(buf)) >= 0)
				{
					out.write(buf, 0, n);
					socket.setSoTimeout(REPLY_GAP);
				}
				// the device closed the connection, so it cannot be kept for another request
				socket.close();
			}
			catch (SocketTimeoutException e)
			{
				// the device went silent
			}
			if (out.size() == 0)
				return null;
			return new TCPData(out.toString("ISO-8859-1"));
		}
		catch (IOException e)
		{
			logger.error("read(): ", e);
			return null;
		}
	}

	public TCPData writeread(String data)
	{
		if (write(data) == null)
			return null;
		return read();
	}

	public void disconnect()
	{
		try
		{
			if (socket != null)
				socket.close();
		}
		catch (IOException e)
		{
			logger.error("disconnect(): ", e);
		}
		socket = null;
	}
}
