package ml.rmi;

public class RMITools
{
	public static String getBaseName(String host, int port)
	{
		return new StringBuffer("rmi://").append(host).append(":").append(port).append("/").toString();
	}

	public static String getFullName(String host, int port, String name)
	{
		return new StringBuffer(getBaseName(host, port)).append(name).toString();
	}
}
