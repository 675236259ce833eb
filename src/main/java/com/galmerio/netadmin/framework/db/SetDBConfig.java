/*
 * Command-line entry point that reads database server settings as "-name value" pairs and passes
 * them to KdbManager.setDBConfig. Alongside it are helpers that encrypt and decrypt a password
 * with jasypt using a fixed passphrase and algorithm.
 */
package com.galmerio.netadmin.framework.db;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

public class SetDBConfig {

	/**
	 * Names accepted after the leading character of each option; matching is case-sensitive.
	 */
	public enum Argument {
		serverHost, serverPort, serverInstanceName, serverUserName, serverPassword
	}

	public static void main(String[] args) {
		KdbManager kdbManager = KdbManager.getInstance();
		KdbManager.logError("Starting SetDBConfig....");
		System.out.println("Starting SetDBConfig....");
		Map<Argument, String> arguments = parseArguments(args);
		// An empty or invalid argument list throws from parseArguments before any configuration is
		// written.
		kdbManager.setDBConfig(arguments);
		KdbManager.logError("Completed SetDBConfig....");
		System.out.println("Completed SetDBConfig....");
	}

	/**
	 * Parses arguments given as "-name value" pairs.
	 */
	public static Map<Argument, String> parseArguments(String[] args) throws IllegalArgumentException {
		Map<Argument, String> result = new HashMap<Argument, String>();
		if (args == null || args.length < 1) {
			KdbManager.logError("No arguments supplied");
			throw new IllegalArgumentException("No arguments supplied");

		}
		int i = 0;
		// Steps two at a time, so {"-serverHost", "db1", "-serverPort", "5000"} yields two
		// entries; a single trailing argument is ignored and a repeated name keeps its last value.
		while (i < (args.length - 1)) {
			Argument argument = null;
			try {
				// substring(1) drops the first character whatever it is; an unknown name makes
				// valueOf throw, which becomes the IllegalArgumentException below.
				argument = Argument.valueOf(args[i].substring(1));
				KdbManager.logError(MessageFormat.format("arg[{0}] = {1}", i, argument));
				System.out.println(MessageFormat.format("arg[{0}] = {1}", i, argument));
				result.put(argument, args[i + 1]);

			} catch (Exception e) {
				e.printStackTrace();
				KdbManager
						.logError("One of the parameters expected: -serverHost, -serverPort, -serverInstanceName, -serverUserName, -serverPassword");
				KdbManager.logError(e.getMessage());
				throw new IllegalArgumentException(
						"One of the parameters expected: -serverHost, -serverPort, -serverInstanceName, -serverUserName, -serverPassword");
			}
			i = i + 2;
		}
		return result;
	}

	/**
	 * Encrypts the password.
	 */
	public static String encryptPassword(String password) {
		// Both helpers build an encryptor with the same passphrase and algorithm, so
		// decryptPassword reverses encryptPassword.
		StandardPBEStringEncryptor strEncryptor = new StandardPBEStringEncryptor();
		strEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
		strEncryptor.setAlgorithm("PBEWithMD5AndDES");
		strEncryptor.initialize();

		return strEncryptor.encrypt(password);
	}

	/**
	 * Decrypts the password.
	 */
	public static String decryptPassword(String password) {
		StandardPBEStringEncryptor strEncryptor = new StandardPBEStringEncryptor();
		strEncryptor.setPassword("ENCRYPTION_PASSWORD_PLACEHOLDER");
		strEncryptor.setAlgorithm("PBEWithMD5AndDES");
		strEncryptor.initialize();

		return strEncryptor.decrypt(password);
	}
}
