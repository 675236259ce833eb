/*
 * Drives each multi-device service of a running program, started by Launcher, against the agent
 * that startProgram starts with SimulatedDevices. Results are read from the services' CSV logs,
 * from the log files under the NetAdmin home, from the agent's stored values and from the
 * database. startProgram sets up the state every test shares: the agent and its device table, the
 * local agent record pointed at it, a network with a read community, the first two printers added,
 * the PropRmiServer in props and the template bytes. NAME_ASCENDING runs job1 to job7 first and
 * the rules tests after them, and later tests rely on what earlier ones left behind. Most
 * operations follow one path: initialize a session, start it, poll until it finishes, check its
 * log, then close it.
 */
package com.galmerio.netadmin.device.multiset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galmerio.netadmin.device.adddevice.AddDeviceManager;
import com.galmerio.netadmin.device.application.impl.ManageApplicationServiceImpl;
import com.galmerio.netadmin.device.application.interfaces.IManageApplicationService;
import com.galmerio.netadmin.device.certificate.impl.AssignOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.CertificateSetupServiceImpl;
import com.galmerio.netadmin.device.certificate.impl.DeleteOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.DeviceInfo;
import com.galmerio.netadmin.device.certificate.impl.ImportOperationParameters;
import com.galmerio.netadmin.device.certificate.impl.OperationInfo;
import com.galmerio.netadmin.device.certificate.impl.OperationParameters;
import com.galmerio.netadmin.device.certificate.impl.RetrieveOperationParameters;
import com.galmerio.netadmin.device.certificate.interfaces.ICertificateSetupService;
import com.galmerio.netadmin.device.delegate.PDeviceDelegate;
import com.galmerio.netadmin.device.discovery.snmp.SNMPDiscovery;
import com.galmerio.netadmin.device.model.DeviceGroup;
import com.galmerio.netadmin.device.model.DeviceGroupCriteria;
import com.galmerio.netadmin.device.model.DeviceGroupPolicy;
import com.galmerio.netadmin.device.model.PolicyKey;
import com.galmerio.netadmin.device.multiset.impl.MultiSetServiceImpl;
import com.galmerio.netadmin.device.multiset.impl.MultisetManager;
import com.galmerio.netadmin.device.multiset.policy.MsetPolicyJob;
import com.galmerio.netadmin.device.optional.OptionalFunctionProcess;
import com.galmerio.netadmin.device.properties.impl.PropRmiServer;
import com.galmerio.netadmin.device.properties.threed.KM3DProvider;
import com.galmerio.netadmin.device.properties.vo.ApplyProp;
import com.galmerio.netadmin.device.properties.vo.CommunicationProps;
import com.galmerio.netadmin.device.properties.vo.CurrentStatus;
import com.galmerio.netadmin.device.properties.vo.DetailedCounters;
import com.galmerio.netadmin.device.properties.vo.DeviceSetting;
import com.galmerio.netadmin.device.properties.vo.EventLog;
import com.galmerio.netadmin.device.properties.vo.Monitoring;
import com.galmerio.netadmin.device.properties.vo.SnmpClass;
import com.galmerio.netadmin.device.registerdevice.impl.DeviceRegistrationServiceImpl;
import com.galmerio.netadmin.device.registerdevice.interfaces.DeviceRegistrationModel;
import com.galmerio.netadmin.device.restartdeviceswizard.impl.Converter;
import com.galmerio.netadmin.device.restartdeviceswizard.impl.RestartDevicesWizardServiceImpl;
import com.galmerio.netadmin.device.service.AgentClientFactory;
import com.galmerio.netadmin.device.service.DeviceMultisetDispatcher;
import com.galmerio.netadmin.device.service.DeviceMultisetDispatcher.MultisetStatus;
import com.galmerio.netadmin.device.service.stubs.devicemultiset.MultiSetFeature;
import com.galmerio.netadmin.device.service.stubs.optional.ActivationMode;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfKeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1.KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1;
import com.galmerio.netadmin.device.service.stubs.optional.ArrayOfOptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionFunction;
import com.galmerio.netadmin.device.service.stubs.optional.OptionalFunctionType;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.ArrayOfCommunicationInfo;
import com.galmerio.netadmin.device.service.stubs.restartdeviceswizard.CommunicationInfo;
import com.galmerio.netadmin.framework.core.Launcher;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.framework.core.TestHome;
import com.galmerio.netadmin.framework.delegate.AgentDelegate;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.ds.TestDatabase;
import com.galmerio.netadmin.framework.model.Agent;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.framework.model.NetworkParam;
import com.galmerio.netadmin.framework.model.NetworkParamKey;

import com.galmerio.netadmin.framework.messaging.EventHandler;
import com.galmerio.netadmin.framework.messaging.interfaces.GEvent;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.agent.AgentStandIn;
import standin.agent.SimulatedDevices;

/**
 * The multi-device jobs, run in order from the program's start (Launcher, on an empty database)
 * against the agent stand-in. Its devices of stubs/agent/devices.properties are added through
 * discovery; the printer P360 has a password that the program doesn't hold, so the agent refuses
 * it. A third printer comes later, for the policy that sets added devices.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MultiDeviceJobsTest {
	/**
	 * Moids of the two printers startProgram adds. Tests pass them to props and to the services,
	 * and look the printers up by them.
	 */
	static final String C450 = "PD_KYA1B2C3D450", P360 = "PD_KYA1B2C3P360";
	private static Launcher launcher;
	/**
	 * Started on a free port in startProgram. job1 reads its stored values back to see what
	 * reached the device.
	 */
	private static AgentStandIn agent;
	/**
	 * Wired in startProgram with the network delegate and an SNMP discovery on the multiset
	 * polling manager. add uses it for every new device.
	 */
	private static AddDeviceManager adder;
	private static PropRmiServer props;
	/**
	 * The bytes of SystemSettings.xml from the home's multiset folder, sent as the template of
	 * every multi-set here.
	 */
	private static byte[] template;

	@BeforeClass
	public static void startProgram() throws Exception {
		TestHome.prepare();
		// The database is dropped even with open connections and then created again, so the
		// program starts on an empty one.
		try (Connection admin = DriverManager.getConnection(TestDatabase.url("postgres"), "postgres", "postgres")) {
			admin.createStatement().execute("DROP DATABASE IF EXISTS " + TestDatabase.name() + " WITH (FORCE)");
			admin.createStatement().execute("CREATE DATABASE " + TestDatabase.name());
		}
		// The agent's devices come from the shared properties file, with extra values set here
		// before the agent reads them.
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream("stubs/agent/devices.properties")) {
			p.load(in);
		}
		// Each entry splits at = into property id and value, and ~ separates list entries. 5850
		// becomes the two-line event log and 5178 gives the copier and printer counters 120 and
		// 340 that job1 expects. 5002 is the location that job1 changes from Lab 1.
		String[] c450 = { "5002=Lab 1", "5850=Paper jam~Toner low", "5178=120~340~5", "7101=1", "7102=5" };
		for (String value : c450) {
			p.setProperty("device.1.property." + value.split("=")[0], value.split("=")[1]);
		}
		p.setProperty("device.2.property.5002", "Lab 1");
		// Device 3 is known only to the agent until job3 adds it, and its moid is fixed here.
		for (String key : new String[] { "address=127.0.0.7", "model=Galmerio Printer P360", "serial=A1B2C3D470", "motype=DEVICE",
				"moid=PD_KYA1B2C3D470", "hostname=printer-p370", "brand=GALMERIO", "property.5003=Galmerio Printer P360" }) {
			p.setProperty("device.3." + key.split("=")[0], key.split("=")[1]);
		}
		// Port 0 lets the system pick a free port, which getPort reads back below. The agent is up
		// before the launcher starts.
		agent = AgentStandIn.start("127.0.0.1", 0, new SimulatedDevices(p));
		launcher = new Launcher().start();

		// The local agent record is pointed at that port and marked connected.
		AgentDelegate agents = (AgentDelegate) bean("agentDelegate");
		Agent local = agents.getLocalAgent();
		local.setPort(agent.getPort());
		local.setStatus(Agent.AGENT_STATUS.CONNECTED);
		agents.updateAgent(local);
		// The factory's cached client and agent for this id are dropped after the update, so no
		// copy cached earlier is used.
		AgentClientFactory.removeCachedClient(local.getId());
		AgentClientFactory.removeCachedAgent(local.getId());
		// A /24 network served by the local agent, with public as its SNMP read community. The
		// devices below are discovered through it.
		NetworkDelegate networks = (NetworkDelegate) bean("networkDelegate");
		Network network = new Network();
		network.setMoId("net-13");
		network.setAddress("127.0.0.0");
		network.setNetmask("255.255.255.0");
		network.setAgent(local);
		NetworkParam param = new NetworkParam();
		param.setKey(new NetworkParamKey("net-13", "snmp-discovery:snmp-readcomm"));
		param.setValue("public");
		param.setValueClass("java.lang.String");
		networks.setNetwork(network, Arrays.asList(param));
		// as the console's add-device page joins them
		adder = new AddDeviceManager();
		adder.setNetworkDelegate(networks);
		SNMPDiscovery discovery = new SNMPDiscovery();
		discovery.setPollingManager(MultisetManager.getPollingManager());
		adder.setSnmpDiscovery(discovery);
		// Only the first two devices. The third is left for the add-device policy in job3.
		add("127.0.0.5");
		add("127.0.0.6");
		props = MultisetManager.getPropRmiServer();
		template = Files.readAllBytes(new File("home/multiset/SystemSettings.xml").toPath());
	}

	@AfterClass
	public static void stopProgram() throws Exception {
		// The program stops before the agent it talks to.
		launcher.stop();
		agent.stop();
	}

	static void add(String address) {
		// Only the first result of the returned collection is checked, and its name must be
		// Success.
		assertEquals("Success", adder.addDeviceByIPAddress(address, "net-13", new Hashtable<String, Object>()).iterator().next().getResult().name());
	}

	/** A bean of npdm-web's context, which MultisetManager holds. */
	static Object bean(String name) {
		return MultisetManager.getBean(name);
	}

	/**
	 * Builds the moid-to-CommunicationProps table that the initialize calls take. With no moids it
	 * is empty, which the empty session in rulesSessionCleanup needs.
	 */
	static Hashtable<String, CommunicationProps> comm(String... moids) {
		Hashtable<String, CommunicationProps> comm = new Hashtable<String, CommunicationProps>();
		for (String moid : moids) {
			comm.put(moid, props.getCommunicationProps(moid));
		}
		return comm;
	}

	/** The text of the log file in log/folder whose name holds part, once it has its footer. */
	static String log(String folder, String part) throws Exception {
		// Up to 100 rounds of 500 ms, about 50 s. A missing folder lists as null and counts as
		// empty. A file is returned only once it holds the footer line, so a log still being
		// written is passed over.
		for (int i = 0; i < 100; i++) {
			File[] files = new File(NetAdmin.getNetAdminHome(), "log/" + folder).listFiles();
			for (File f : files == null ? new File[0] : files) {
				String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
				if (f.getName().contains(part) && text.contains("Total number of target devices")) {
					return text;
				}
			}
			Thread.sleep(500);
		}
		throw new AssertionError("no finished log " + part + " in " + folder);
	}

	@Test
	public void job1PropertyFacade() throws Exception {
		// The status group is refreshed from the device into the database before it is read.
		props.refreshDB(C450, "PID_NPDMSTATUS");
		assertEquals("Ready", ((CurrentStatus) props.getCurProps(C450)).getDevStatus());

		// a setting goes to the device first, then to the database
		ApplyProp location = new ApplyProp();
		location.setpropID(5002);
		location.setpropValue("Lab 2");
		// null means no error. Property 5002 is the location: both the agent's stored value and
		// the database show Lab 2 afterwards.
		assertNull(props.setDevSetting(C450, new ArrayList<Object>(Arrays.asList(location))));
		assertEquals("Lab 2", agent.getDevices().getValue("127.0.0.5", 5002));
		assertEquals("Lab 2", ((DeviceSetting) props.getDevSetProps(C450)).getsysLocation());

		CommunicationProps comm = props.getCommunicationProps(C450);
		comm.setTimeout(5000L);
		assertNull(props.setCommunicationProps(C450, comm));
		assertEquals(Long.valueOf(5000), props.getCommunicationProps(C450).getTimeout());
		// An SNMPv1 test with public read and write communities. P360 passes it too; only the
		// unknown moid PD_NONE is returned.
		SnmpClass snmp = new SnmpClass();
		snmp.setReadCom("public");
		snmp.setWriteCom("public");
		snmp.setTimeout(5000L);
		snmp.setRetry(0);
		snmp.setSnmpVersion(1);
		snmp.setSecurityLevel(0);
		snmp.setHash("MD5");
		snmp.setEncryption("DES");
		snmp.setUsername("");
		snmp.setPassword("");
		// only the devices that fail the test come back
		assertEquals(Arrays.asList("PD_NONE"), props.testSnmp(Arrays.asList(C450, P360, "PD_NONE"), snmp));

		// Turning status monitoring off disables the polling manager's status poll. It is turned
		// on again because job2 waits for polled status changes.
		Monitoring monitoring = new Monitoring();
		monitoring.setstatusTime(5);
		monitoring.setstatusUnit("MINUTE");
		monitoring.setstatusEnabled("disabled");
		props.setMonitoring(C450, monitoring);
		assertFalse(MultisetManager.getPollingManager().isEnable(C450, "PID_NPDMSTATUS"));
		assertEquals("disabled", ((Monitoring) props.getMonitoring(C450)).getstatusEnabled());
		monitoring.setstatusEnabled("enabled");
		props.setMonitoring(C450, monitoring);
		assertTrue(MultisetManager.getPollingManager().isEnable(C450, "PID_NPDMSTATUS"));

		// Both come from the device 1 values set in startProgram: the first two counters, then the
		// two entries split at ~.
		DetailedCounters counters = props.loadDetailedCounters(C450);
		assertEquals("120 340", counters.getCopierBlackWhite() + " " + counters.getPrinterBlackWhite());
		assertEquals(Arrays.asList("Paper jam", "Toner low"), ((EventLog) props.getEventLog(C450)).geteventLog());

		// Unmanaged and back again: P360 must end managed, because the policy in rulesAddDevice
		// sets only managed members.
		PDeviceDelegate printers = (PDeviceDelegate) bean("pDeviceDelegate");
		props.setManaged(new ArrayList<String>(Arrays.asList(P360)), "false");
		assertEquals("false", printers.getPrinter(P360).getManaged());
		props.setManaged(new ArrayList<String>(Arrays.asList(P360)), "true");
		assertEquals("true", printers.getPrinter(P360).getManaged());
	}

	/** The device's status once it is the expected one, or after 5 s. */
	static String status(String moid, String expected) throws Exception {
		// Polls up to 50 times at 100 ms. On timeout it returns whatever status it finds, so the
		// caller's assertEquals shows the actual value.
		for (int i = 0; i < 50 && !expected.equals(((CurrentStatus) props.getCurProps(moid)).getDevStatus()); i++) {
			Thread.sleep(100);
		}
		return ((CurrentStatus) props.getCurProps(moid)).getDevStatus();
	}

	@Test
	public void job2MultisetNow() throws Exception {
		MultiSetServiceImpl mset = MultisetManager.getMultiSetService();
		// Both printers, the user admin and their serials; the last list names the target moids.
		String id = mset.initializeMultiset(comm(C450, P360), template, false, "admin", "A1B2C3D450 A1B2C3P360", "",
				"SystemSettings.xml", MultiSetFeature.SYSTEM_SETTINGS, new ArrayList<String>(Arrays.asList(C450, P360)));
		// This template needs no reboot.
		assertEquals("NO", mset.isRebootNeeded(id).name());
		mset.startMultiset(id, false, false);
		// while the agent works, polling of the targets waits and they show as configuring
		assertEquals("Configuring", status(C450, "Configuring"));
		// Polls every 500 ms until the session finishes.
		while (!mset.isMultisetFinished(id)) {
			Thread.sleep(500);
		}
		String csv = mset.getMultiSetLogCSV(id);
		// C450 succeeds and P360 fails authentication, so the session as a whole is not
		// successful.
		assertTrue(csv, csv.contains("\"Galmerio MFP C450\",\"127.0.0.5\",\"mfp-c450\",\"Multi-Set Process\",\"Succeeded\""));
		assertTrue(csv, csv.contains("\"127.0.0.6\",\"printer-p360\",\"Multi-Set Process\",\"Failed\",\"AUTHENTICATION\""));
		assertFalse(mset.isMultisetSuccessful(id));
		// The session is closed before its log is searched for. log() waits for the footer in the
		// file whose name holds id@ and the session id, and only one of the two devices counts as
		// set.
		mset.closeMultisetSession(id);
		String log = log("MultiSet", "id@" + id);
		assertTrue(log, log.contains("Immediate Multiset process") && log.contains("successfully set: 1"));
		// then the status is refreshed from the device
		assertEquals("Ready", status(C450, "Ready"));
	}

	/**
	 * The criterion IP_ADDRESS = address makes the printer at that address the group's only
	 * member.
	 */
	static DeviceGroup group(String id, String address) throws Exception {
		DeviceGroup group = new DeviceGroup();
		group.setMoGroupId(id);
		group.setGroupName(id);
		group.setGroupUiAttrib("type=m");
		MultisetManager.getDeviceGroupDelegate().addObject(group);
		DeviceGroupCriteria criteria = new DeviceGroupCriteria();
		criteria.setMoGroupId(id);
		criteria.setPropertyName("IP_ADDRESS");
		criteria.setOperator("=");
		criteria.setPropertyValue(address);
		MultisetManager.getDeviceGroupCriteriaDelegate().addObject(criteria);
		return group;
	}

	/**
	 * Trigger 1 runs once, through the scheduled job that jobId names as name|group. Trigger 0
	 * sets devices as they are added, with no job. Overwrite is off and the template is
	 * SystemSettings.xml.
	 */
	static void policy(String group, int trigger, String jobId) {
		DeviceGroupPolicy policy = new DeviceGroupPolicy();
		policy.setKey(new PolicyKey(group, "policy"));
		policy.setOverwrite(false);
		policy.setTemplateFileName("SystemSettings.xml");
		policy.setTriggerType(trigger);
		policy.setUserId("admin");
		policy.setTriggerJobId(jobId);
		MultisetManager.getDeviceGroupPolicyDelegate().add(policy);
	}

	@Test
	public void job3MultisetScheduledAndByPolicy() throws Exception {
		// Scheduled one second ahead for C450 alone. Its log file is then found by the serial in
		// the file name.
		assertTrue(MultisetManager.getMultiSetService().scheduleMultiset(new ArrayList<String>(Arrays.asList(C450)), template, false,
				new Date(System.currentTimeMillis() + 1000), false, "admin", "A1B2C3D450", "", "SystemSettings.xml", MultiSetFeature.SYSTEM_SETTINGS));
		String log = log("MultiSet", "sn@A1B2C3D450,");
		assertTrue(log, log.contains("Scheduled Multiset process") && log.contains("\"mfp-c450\",\"Multi-Set Process\",\"Succeeded\""));
		// the job and the completion checker both saw the end: one footer, in the job's own file
		assertEquals(log, log.indexOf("Total number"), log.lastIndexOf("Total number"));
		// No log may be written under the name null beside the job's own file.
		assertFalse(new File(NetAdmin.getNetAdminHome(), "log/MultiSet/null").exists());

		// a one-time policy of a group of the P360: its job runs once and removes the policy
		group("KMNETADMIN.ALLDEVICES.ONCE", "127.0.0.6");
		// once13|MultiSetPolicy matches the job scheduled below as once13 in group MultiSetPolicy.
		// The P360 member fails authentication, yet the policy is removed after the run.
		policy("KMNETADMIN.ALLDEVICES.ONCE", 1, "once13|MultiSetPolicy");
		MultisetManager.getScheduler().scheduleJob("once13", "MultiSetPolicy", MsetPolicyJob.class, new HashMap<Object, Object>(),
				new Date(System.currentTimeMillis() + 1000), true);
		log = log("DeviceConfiguration", "sn@A1B2C3P360,");
		assertTrue(log, log.contains("\"printer-p360\",\"Multi-Set Process\",\"Failed\",\"AUTHENTICATION\""));
		assertTrue(MultisetManager.getDeviceGroupPolicyDelegate().get("KMNETADMIN.ALLDEVICES.ONCE").isEmpty());

		// a policy on adding: the printer added to its group is set as discovery submits it
		group("KMNETADMIN.ALLDEVICES.ADDED", "127.0.0.7");
		// Trigger 0 and no job: adding device 3 is enough for it to be set, and the set succeeds.
		policy("KMNETADMIN.ALLDEVICES.ADDED", 0, null);
		add("127.0.0.7");
		log = log("DeviceConfiguration", "sn@A1B2C3D470,");
		assertTrue(log, log.contains("\"127.0.0.7\",\"printer-p370\",\"Multi-Set Process\",\"Succeeded\""));
	}

	@Test
	public void job4Applications() throws Exception {
		// Reading the device's applications must succeed before any operation.
		ManageApplicationServiceImpl apps = (ManageApplicationServiceImpl) bean("manageApplicationServer");
		assertTrue(apps.getApplicationsFromDevice(C450, props.getCommunicationProps(C450)).isIsSuccessful());
		byte[] pkg = "application package".getBytes(StandardCharsets.UTF_8);
		// Each row holds the action, its arguments and the word the CSV log line carries. Install
		// gets the package bytes, Activate and Deactivate get the app id and an empty list, and
		// Uninstall gets the app id.
		Object[][] steps = { { IManageApplicationService.Action.Install, new Object[] { pkg }, "install" },
				{ IManageApplicationService.Action.Activate, new Object[] { "app1", new ArrayList<Object>() }, "activate" },
				{ IManageApplicationService.Action.Deactivate, new Object[] { "app1", new ArrayList<Object>() }, "deactivate" },
				{ IManageApplicationService.Action.Uninstall, new Object[] { "app1" }, "uninstall" } };
		for (Object[] step : steps) {
			// A new session for each step, in order, for C450 alone. Each is polled to the end and
			// closed before the next one starts.
			String id = apps.initializeOperation(comm(C450), "admin", "A1B2C3D450", "app1.pkg", apps.getInstallationPackageInfo(pkg),
					new ArrayList<String>(Arrays.asList(C450)), (IManageApplicationService.Action) step[0], (Object[]) step[1]);
			apps.startOperation(id);
			while (!apps.isOperationFinished(id)) {
				Thread.sleep(200);
			}
			// the device refuses every activation (the stand-in is a licence server's)
			boolean activation = step[0] == IManageApplicationService.Action.Activate;
			// isOperationSuccessful must be the opposite of whether the step is an activation. The
			// log line shows Success, or for activation Failed with ACTIVATION_REFUSED.
			assertEquals(!activation, apps.isOperationSuccessful(id));
			assertTrue(apps.getLogCSV(id), apps.getLogCSV(id).contains("\"127.0.0.5\",\"mfp-c450\",\"" + step[2] + (activation ? "\",\"Failed\",\"ACTIVATION_REFUSED\"" : "\",\"Success\"")));
			apps.closeOperationSession(id);
		}
	}

	@Test
	public void job5Certificates() throws Exception {
		CertificateSetupServiceImpl certs = (CertificateSetupServiceImpl) bean("certificateSetupServer");
		// Automatic certificate setup must be reported for C450 under its model name.
		assertTrue(certs.isAutoCertSupported(C450, "Galmerio MFP C450"));
		// One target device, with its serial, communication props, host name and model.
		List<DeviceInfo> targets = Arrays.asList(new DeviceInfo(C450, "A1B2C3D450", props.getCommunicationProps(C450), "mfp-c450", "Galmerio MFP C450"));
		EnumSet<ICertificateSetupService.Protocol> none = EnumSet.noneOf(ICertificateSetupService.Protocol.class);
		ICertificateSetupService.Certificate device = ICertificateSetupService.Certificate.DEVICE;
		// Each row holds the action, its parameters for the device certificate with no protocols,
		// and the word used in the CSV log.
		Object[][] steps = { { ICertificateSetupService.Action.IMPORT, new ImportOperationParameters(device, "cert".getBytes(), "pw", none), "import" },
				{ ICertificateSetupService.Action.ASSIGN, new AssignOperationParameters(device, "CN=mfp", none), "assign" },
				{ ICertificateSetupService.Action.RETRIEVE, new RetrieveOperationParameters(device, "Device Certificate 1", "http://ca.test", "pw",
						false, true, false, true, 30, false, true, 7, 0, 1, null, true, "", "", "JP", "Osaka", "", "", "", "mfp", "", null, null), "retrieve" },
				{ ICertificateSetupService.Action.DELETE, new DeleteOperationParameters(device, "CN=mfp"), "delete" } };
		for (Object[] step : steps) {
			// A fresh map for each step pairs that step's parameters with the target list.
			Map<OperationParameters, Collection<DeviceInfo>> parameters = new HashMap<OperationParameters, Collection<DeviceInfo>>();
			parameters.put((OperationParameters) step[1], targets);
			// The OperationInfo names admin as the user, and the log file is found below as
			// user@admin.
			OperationInfo info = new OperationInfo("", "", "cert.p12", "CN=mfp", none, Arrays.asList(MultisetManager.getPrinterFromCache(C450)),
					"admin", "Device Certificate 1", "http://ca.test", "pw", false, true, false, true, 30, false, true, 7, 0, 1, null, true,
					"", "", "JP", "Osaka", "", "", "", "mfp", "", null, null);
			String id = certs.initializeOperation((ICertificateSetupService.Action) step[0], device, parameters, info);
			certs.startOperation(id);
			while (!certs.isOperationFinished(id)) {
				Thread.sleep(200);
			}
			assertTrue(certs.isOperationSuccessful(id));
			assertTrue(certs.getCSVLog(id), certs.getCSVLog(id).contains("\"mfp-c450\",\"" + step[2] + " device certificate\",\"Success\""));
			certs.closeOperationSession(id);
		}
		// the operation log names its user, DES-encrypted as the program writes user names in its logs, and counts the device's success
		String log = log("CertificateSetup", "user@admin");
		assertTrue(log, log.contains("User name: " + com.galmerio.netadmin.framework.security.DESCrypto.encrypt("admin") + "\r\n")
				&& log.contains("successfully set: 1\r\n"));
	}

	@Test
	public void job6RegistrationRestartAndOptionalFunctions() throws Exception {
		// Registration by URL for C450. Its last argument is an array holding one null.
		DeviceRegistrationServiceImpl registration = (DeviceRegistrationServiceImpl) bean("deviceRegistrationServer");
		DeviceRegistrationModel model = new DeviceRegistrationModel();
		model.setRegisterDeviceRegistrationBy("URL");
		model.setRegisterDeviceUrl("https://register.test");
		String id = registration.initializeOperation(comm(C450), "admin", "A1B2C3D450", model, new ArrayList<String>(Arrays.asList(C450)), new Object[] { null });
		registration.startOperation(id);
		while (!registration.isOperationFinished(id)) {
			Thread.sleep(200);
		}
		assertTrue(registration.isOperationSuccessful(id));
		assertTrue(registration.getLogCSV(id).contains("\"mfp-c450\",\"register\",\"Success\""));
		registration.closeOperationSession(id);

		RestartDevicesWizardServiceImpl restart = (RestartDevicesWizardServiceImpl) bean("manageRestartDevicesWizardServer");
		// Both printers go into the restart session, each with its moid set in the additional
		// params.
		ArrayOfCommunicationInfo devices = new ArrayOfCommunicationInfo();
		for (String moid : new String[] { C450, P360 }) {
			CommunicationInfo info = Converter.createCommunicationInfo(props.getCommunicationProps(moid));
			info.getAdditionalParams().setMOID(moid);
			devices.getCommunicationInfo().add(info);
		}
		id = restart.InitRestartDevicesSession(devices, true, true, "Restart", "admin");
		restart.startRestartDevices(id);
		while (!restart.isRestartDevicesFinished(id)) {
			Thread.sleep(200);
		}
		// P360's refused authentication doesn't make the session an error. It counts as the one
		// error device and is listed among the failed authentications.
		assertFalse(restart.isError(id));
		assertEquals(1, restart.getErrorDevicesCount(id));
		assertEquals("127.0.0.6", restart.getFailedAuthDevices(id).get(0).getIPAddress());
		assertTrue(restart.getDeviceRestartLog(id), restart.getDeviceRestartLog(id).contains("\"mfp-c450\",\"restart\",\"Success\""));
		restart.closeRestartDevices(id);
		// answers no for every model and firmware; the restart pages ask FeatureSupport instead
		assertFalse(restart.isRestartSupported("Galmerio MFP C450", "2R7_2000.001.100"));

		// C450's optional functions: one DATA_SECURITY_KIT with an official licence and an
		// activation code.
		KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1 functions = new KeyValueOfCommunicationInfoArrayOfOptionFunctionmVKoiSt1();
		functions.setKey(com.galmerio.netadmin.device.optional.Converter.createCommunicationInfo(props.getCommunicationProps(C450)));
		OptionFunction function = new OptionFunction();
		function.setActivationCode("CODE-1234");
		function.setLicense(ActivationMode.OFFICIAL);
		function.setType(OptionalFunctionType.DATA_SECURITY_KIT);
		functions.setValue(new ArrayOfOptionFunction());
		functions.getValue().getOptionFunction().add(function);
		// The process is a thread. join waits up to 60 s, after which it must have finished and
		// failed with ACTIVATION_REFUSED.
		OptionalFunctionProcess process = new OptionalFunctionProcess("admin", java.util.Collections.singletonMap(C450, functions));
		process.start();
		process.join(60000);
		assertTrue(process.isFinished() && !process.isSuccess());
		assertTrue(process.getLogCSV(), process.getLogCSV().contains("\"mfp-c450\",\"set optional functions\",\"Failed\",\"ACTIVATION_REFUSED\""));
	}

	@Test
	public void job7ThreeDViewNeedsTheWindowsLibrary() throws Exception {
		// the alert mail's troubleshooting part: the 3D ids come from the device, then the
		// provider builds the 3D module from model-support's 3D data and the native Windows DLL
		KM3DProvider provider = new KM3DProvider(props);
		// Without 3Ddata.xml in the model-support folder, no troubleshooting codes come back.
		provider.loadData(C450);
		assertTrue(provider.getTroubleShootingCodes().isEmpty());
		// An empty list-3D file lets loadData go on to the native module. That raises
		// UnsatisfiedLinkError naming KcMV3D.MV3D, and the file is deleted whatever the outcome.
		File data = new File(NetAdmin.getModelSupportDirectory(), "3Ddata.xml");
		Files.write(data.toPath(), "<list-3D/>".getBytes(StandardCharsets.UTF_8));
		try {
			provider.loadData(C450);
			fail("the native 3D module ran");
		} catch (UnsatisfiedLinkError e) {
			assertTrue(e.getMessage(), e.getMessage().contains("KcMV3D.MV3D"));
		} finally {
			data.delete();
		}
	}

	/** How many logs in log/folder have part in their name. */
	static int logs(String folder, String part) {
		// A missing folder counts as 0. Callers compare the count before and after an event.
		File[] files = new File(NetAdmin.getNetAdminHome(), "log/" + folder).listFiles();
		int count = 0;
		for (File f : files == null ? new File[0] : files) {
			count += f.getName().contains(part) ? 1 : 0;
		}
		return count;
	}

	static void addDeviceEvent(String id) {
		// An add-device policy event whose id is a moid or the command POLLING_PAUSE or
		// POLLING_RESUME. Its serial property is P360's for every call.
		GEvent event = new GEvent();
		event.setId(id);
		event.setType("Multi-Set Policy Add Device");
		event.setProperty("serial", "A1B2C3P360");
		EventHandler.handleEvent(event);
	}

	@Test
	public void rulesAddDeviceEventSetsOnlyManagedMembersAndWaitsWhilePollingPauses() throws Exception {
		// P360's own group with an on-add policy. before counts P360's DeviceConfiguration logs so
		// far, such as the one from job3's one-time policy.
		group("KMNETADMIN.ALLDEVICES.P360", "127.0.0.6");
		policy("KMNETADMIN.ALLDEVICES.P360", 0, null);
		int before = logs("DeviceConfiguration", "sn@A1B2C3P360,");
		// While polling is paused, the P360 event writes nothing for 3 s.
		addDeviceEvent("POLLING_PAUSE");
		addDeviceEvent(P360);
		Thread.sleep(3000);
		assertEquals(before, logs("DeviceConfiguration", "sn@A1B2C3P360,"));
		// On resume the held event runs, and the count rises by exactly one within about 4 s (20 ×
		// 200 ms).
		addDeviceEvent("POLLING_RESUME");
		for (int i = 0; i < 20 && logs("DeviceConfiguration", "sn@A1B2C3P360,") == before; i++) {
			Thread.sleep(200);
		}
		assertEquals(before + 1, logs("DeviceConfiguration", "sn@A1B2C3P360,"));

		// a device outside the group, and the member while unmanaged, are not set
		props.setManaged(new ArrayList<String>(Arrays.asList(P360)), "false");
		// With P360 unmanaged and C450 outside the group, neither gets a log within 3 s. C450 has
		// no DeviceConfiguration log at all, because job3's run for it logged under MultiSet.
		addDeviceEvent(P360);
		addDeviceEvent(C450);
		Thread.sleep(3000);
		// Managed is restored before the checks.
		props.setManaged(new ArrayList<String>(Arrays.asList(P360)), "true");
		assertEquals(before + 1, logs("DeviceConfiguration", "sn@A1B2C3P360,"));
		assertEquals(0, logs("DeviceConfiguration", "sn@A1B2C3D450,"));
	}

	@Test
	public void rulesCertificateLogCountsTheDevicesOfItsOwnOperation() throws Exception {
		CertificateSetupServiceImpl certs = (CertificateSetupServiceImpl) bean("certificateSetupServer");
		EnumSet<ICertificateSetupService.Protocol> none = EnumSet.noneOf(ICertificateSetupService.Protocol.class);
		ICertificateSetupService.Certificate device = ICertificateSetupService.Certificate.DEVICE;
		// One parameter map serves both operations, with C450 as its only target.
		Map<OperationParameters, Collection<DeviceInfo>> parameters = new HashMap<OperationParameters, Collection<DeviceInfo>>();
		parameters.put(new DeleteOperationParameters(device, "CN=mfp"),
				Arrays.asList(new DeviceInfo(C450, "A1B2C3D450", props.getCommunicationProps(C450), "mfp-c450", "Galmerio MFP C450")));
		// the operation for the C450 is prepared, then one for both printers, before the first runs
		List<List<com.galmerio.netadmin.device.model.Printer>> devices = Arrays.asList(Arrays.asList(MultisetManager.getPrinterFromCache(C450)),
				Arrays.asList(MultisetManager.getPrinterFromCache(C450), MultisetManager.getPrinterFromCache(P360)));
		String[] ids = new String[2];
		// Operations for users certs0 and certs1: the first covers C450, the second C450 and P360.
		// Both exist before the first one starts.
		for (int i = 0; i < 2; i++) {
			OperationInfo info = new OperationInfo("", "", "", "CN=mfp", none, devices.get(i), "certs" + i, "Device Certificate 1", "http://ca.test", "pw",
					false, true, false, true, 30, false, true, 7, 0, 1, null, true, "", "", "JP", "Osaka", "", "", "", "mfp", "", null, null);
			ids[i] = certs.initializeOperation(ICertificateSetupService.Action.DELETE, device, parameters, info);
		}
		certs.startOperation(ids[0]);
		while (!certs.isOperationFinished(ids[0])) {
			Thread.sleep(200);
		}
		// The second operation is closed without ever running. certs0's log must count only its
		// own single device, not the two of the operation prepared after it.
		certs.closeOperationSession(ids[0]);
		certs.closeOperationSession(ids[1]);
		String log = log("CertificateSetup", "user@certs0");
		assertTrue(log, log.contains("Certificate Setup Process succeeded.") && log.contains("Total number of target devices: 1\r\n"));
	}

	@Test
	public void rulesSessionCleanupDropsFinishedSessionsAfterTheTimeout() throws Exception {
		ManageApplicationServiceImpl apps = (ManageApplicationServiceImpl) bean("manageApplicationServer");
		// The service's session map, read by reflection to see what the cleaner removes.
		Field field = ManageApplicationServiceImpl.class.getDeclaredField("commonSessionsDictionary");
		field.setAccessible(true);
		Map<?, ?> sessions = (Map<?, ?>) field.get(apps);
		// Started at once, so it still has its worker while the cleaner first looks.
		String running = apps.initializeOperation(comm(C450), "admin", "A1B2C3D450", "", null, new ArrayList<String>(Arrays.asList(C450)),
				IManageApplicationService.Action.Uninstall, "app1");
		apps.startOperation(running);
		// No devices, so this session has no threads.
		String empty = apps.initializeOperation(comm(), "admin", "", "", null, new ArrayList<String>(), IManageApplicationService.Action.Uninstall, "app1");

		// the service's cleaner, with a 3 s timeout in place of 30 min
		Class<?> type = Class.forName(ManageApplicationServiceImpl.class.getName() + "$ManageApplicationsSessionCleanerThread");
		// The cleaner is an inner class, so the first constructor parameter is the enclosing
		// instance and the second a service argument; both are apps here.
		Constructor<?> constructor = type.getDeclaredConstructor(ManageApplicationServiceImpl.class, ManageApplicationServiceImpl.class);
		constructor.setAccessible(true);
		Thread cleaner = (Thread) constructor.newInstance(apps, apps);
		// The timeout is set before start, so the first pass already uses 3000 ms.
		Field timeout = type.getDeclaredField("closeThreadTimeout");
		timeout.setAccessible(true);
		timeout.setLong(cleaner, 3000);
		cleaner.start();
		try {
			// Timeline: at 1 s the empty session is gone. Once the running session finishes, it is
			// still present 1 s later, within the 3 s timeout, and gone 6 s after that.
			Thread.sleep(1000);
			// a session without threads goes at once, a running one stays
			assertFalse(sessions.containsKey(empty));
			assertTrue(sessions.containsKey(running));
			while (!apps.isOperationFinished(running)) {
				Thread.sleep(200);
			}
			Thread.sleep(1000);
			// finished less than the timeout ago
			assertTrue(sessions.containsKey(running));
			Thread.sleep(6000);
			assertFalse(sessions.containsKey(running));
		} finally {
			// Sets killCleaner and interrupts the thread to stop its passes after the test.
			Field kill = type.getDeclaredField("killCleaner");
			kill.setAccessible(true);
			kill.setBoolean(cleaner, true);
			cleaner.interrupt();
		}
	}

	@Test
	public void rulesMultisetDispatcherWithoutAgentKeepsTheStatusOfItsSession() throws Exception {
		// no agent connected: the dispatcher's service is the default one, at localhost:8731
		AgentStandIn standIn = AgentStandIn.start("127.0.0.1", 8731, new SimulatedDevices(new Properties()));
		try {
			// Built with null. Initializing with no devices moves its status to INITED, and
			// starting moves it to STARTED.
			DeviceMultisetDispatcher dispatcher = new DeviceMultisetDispatcher(null);
			String id = dispatcher.initMultisetSession(new ArrayList<com.galmerio.netadmin.device.service.stubs.devicemultiset.CommunicationInfo>(),
					template, Arrays.asList(MultiSetFeature.SYSTEM_SETTINGS));
			assertEquals(MultisetStatus.INITED, dispatcher.getMultisetStatus());
			dispatcher.startMultiset(id, false, false);
			assertEquals(MultisetStatus.STARTED, dispatcher.getMultisetStatus());
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void rulesRestartSessionCleanupGoesOnAfterAPassWithoutSessions() throws Exception {
		RestartDevicesWizardServiceImpl restart = (RestartDevicesWizardServiceImpl) bean("manageRestartDevicesWizardServer");
		Field field = RestartDevicesWizardServiceImpl.class.getDeclaredField("commonSessionsDictionary");
		field.setAccessible(true);
		Map<?, ?> sessions = (Map<?, ?>) field.get(restart);
		// job6 closed its restart sessions, so the cleaner starts on an empty map.
		assertTrue(sessions.isEmpty());
		// the service's cleaner, with a 2 s timeout in place of 30 min
		Class<?> type = Class.forName(RestartDevicesWizardServiceImpl.class.getName() + "$RestartDeviceServiceCleanerThread");
		Constructor<?> constructor = type.getDeclaredConstructor(RestartDevicesWizardServiceImpl.class, RestartDevicesWizardServiceImpl.class);
		constructor.setAccessible(true);
		// Built by reflection as in rulesSessionCleanup, here with a 2 s timeout.
		Thread cleaner = (Thread) constructor.newInstance(restart, restart);
		Field timeout = type.getDeclaredField("closeThreadTimeout");
		timeout.setAccessible(true);
		timeout.setLong(cleaner, 2000);
		cleaner.start();
		try {
			// The 500 ms give the cleaner time to start on the empty map before any session
			// exists.
			Thread.sleep(500);
			ArrayOfCommunicationInfo devices = new ArrayOfCommunicationInfo();
			CommunicationInfo info = Converter.createCommunicationInfo(props.getCommunicationProps(C450));
			info.getAdditionalParams().setMOID(C450);
			devices.getCommunicationInfo().add(info);
			// The session is run to the end but never closed by the test. Up to 10 s (50 × 200 ms)
			// are allowed for the cleaner to drop it.
			String id = restart.InitRestartDevicesSession(devices, true, true, "Restart", "admin");
			restart.startRestartDevices(id);
			while (!restart.isRestartDevicesFinished(id)) {
				Thread.sleep(200);
			}
			// a session left open is closed on a later pass
			for (int i = 0; i < 50 && sessions.containsKey(id); i++) {
				Thread.sleep(200);
			}
			assertFalse(sessions.containsKey(id));
		} finally {
			// Stops the cleaner as in rulesSessionCleanup.
			Field kill = type.getDeclaredField("killCleaner");
			kill.setAccessible(true);
			kill.setBoolean(cleaner, true);
			cleaner.interrupt();
		}
	}
}
