/*
 * Runs the BIRT report service, fed by XML request files dropped into a request directory under
 * the engine home. start launches a polling thread that reads each acceptable file under a shared
 * lock, deletes it and submits a ReportGenerationThread to a fixed-size pool, which calls back
 * into generateReport for each request element. The BIRT platform and engine are created on the
 * first generateReport and shared by all pool threads. Outcome is signalled by status.txt or
 * fail.txt in the request's destination directory; shutdown stops the poller and pool, then the
 * engine and platform.
 */
package com.galmerio.netadmin.framework.reporting.main;

import com.galmerio.netadmin.framework.reporting.interfaces.ReportRequestValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.HTMLServerImageHandler;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.springframework.context.support.GenericXmlApplicationContext;

public class ReportMain {

	private static final Log LOG = LogFactory.getLog("ReportMain");
	
	public static final String KMREPORT_PROPERTIES = "/kmreport.properties";
	
	public static final int DEFAULT_POOL_SIZE = 20;
	public static final long DEFAULT_CHECK_INTERVAL = 5000;
	
    /**
     * One hour in milliseconds: 60 * 1000 * 60 = 3,600,000.
     */
    public static final long DEFAULT_REQUEST_EXPIRE = 60 * 1000 * 60;
	
	/**
	 * Keys read by the constructor; a missing or non-numeric value keeps the matching default.
	 */
	public static final String PROP_POOL_SIZE = "pool_size";
	public static final String PROP_RQ_CK_ITV = "rq_ck_itv";
	public static final String PROP_RQ_EXPIRE = "rq_expire";
	
	private Properties kmreportProperties;
	private String engineHome;
	
	private ExecutorService thePool;
	private ProcessReportRequestThread requestThread; 
	
	private EngineConfig config;
	private IReportEngineFactory factory;
	private IReportEngine reportEngine;
	
	/**
	 * Standalone entry point that reads kmreport.properties from the classpath root instead of a
	 * conf directory; the poller and pool threads are not daemons, so the JVM keeps running after
	 * main returns.
	 */
	public static void main(String[] args) {
		LOG.info("KMREPORT starts ...");
		
		try {
			Properties prop = new Properties();
			prop.load(ReportMain.class.getResourceAsStream(KMREPORT_PROPERTIES));
			// run alone: the designs' data sets find their beans through BeanContext
			GenericXmlApplicationContext beans = new GenericXmlApplicationContext();
			beans.load("classpath:context/data.xml", "classpath:context/reports.xml");
			// Marking every definition lazy before refresh keeps refresh from creating singletons
			// up front; each bean is built when first requested.
			for (String name : beans.getBeanDefinitionNames()) beans.getBeanDefinition(name).setLazyInit(true);
			beans.refresh();
			com.galmerio.netadmin.device.reporting.util.BeanContext.context = beans;
			
	        ReportMain reportMain = new ReportMain(prop, System.getProperty("birt.engine.home"));
	        reportMain.start();
		}
		catch (Exception ex) {
			LOG.error("Error happened while starting ReportMain...", ex);
		}
	}
	
	private int poolSize = DEFAULT_POOL_SIZE;
	private long checkInterval = DEFAULT_CHECK_INTERVAL;
    private long requestExpire = DEFAULT_REQUEST_EXPIRE;

    /**
     * Chooses the longer pause after the first accepted request file; only the poller thread reads
     * and clears it.
     */
    private boolean firstTimeRun = true;
	
	/**
	 * Each setting is parsed on its own; getProperty gives null for a missing key and parsing null
	 * throws, so the default stands. Example: pool_size=5 with rq_ck_itv absent gives 5 workers
	 * and a 5000 ms poll. A pool_size of 0 or less makes newFixedThreadPool throw
	 * IllegalArgumentException out of the constructor.
	 */
	public ReportMain(Properties prop, String engineHome) {
		this.kmreportProperties = prop;
		this.engineHome = engineHome;
		
		try {
			poolSize = Integer.parseInt(kmreportProperties.getProperty(PROP_POOL_SIZE));
		}
		catch (Exception e) {
			//default;
		}

		try {
			checkInterval = Long.parseLong(kmreportProperties.getProperty(PROP_RQ_CK_ITV));
		}
		catch (Exception e) {
			//default;
		}
		
		try {
			requestExpire = Long.parseLong(kmreportProperties.getProperty(PROP_RQ_EXPIRE));
		}
		catch (Exception e) {
			//default;
		}
		
		thePool = Executors.newFixedThreadPool(poolSize);

 	}
	
	/**
	 * mkdir creates only the last directory level, so the engine home must already exist for the
	 * request directory to be created.
	 */
	public void start() {
    	LOG.info("##### ReportMain: starting request thread listener #####");

		File requestDir = new File(engineHome + File.separator + "request");
		
		if (!requestDir.exists() || !requestDir.isDirectory()) {
			requestDir.mkdir();
		}

		requestThread = new ProcessReportRequestThread(requestDir);
		requestThread.setPriority(Thread.MIN_PRIORITY + 1);
		requestThread.start();
	}
	
	/**
	 * Platform.startup must run before createFactoryObject, because the factory is looked up
	 * through the started platform; the same config, carrying the engine home, is then used for
	 * the engine.
	 */
	private void initEngine() throws Exception {
		config = new EngineConfig();


        config.setEngineHome(engineHome);
		
		
		Platform.startup(config);
		
		factory = (IReportEngineFactory) Platform
			.createFactoryObject(IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY);
        
		reportEngine = factory.createReportEngine(config);
	}
	
	/**
	 * Synchronized so pool threads handling their first requests at the same moment build the
	 * platform and engine only once.
	 */
	public synchronized IReportEngine getReportEngine() throws Exception {
		if (reportEngine == null) {
			initEngine();
		}
		return reportEngine;
	}

	/**
	 * start must have run first, since requestThread is used without a check. setStop only sets a
	 * flag, so the poller exits after its current sleep and scan; thePool.shutdown lets queued
	 * tasks finish but refuses new ones.
	 */
	public void shutdown() {
		LOG.info("##### ReportMain: shutdown request thread listener #####");

		requestThread.setStop(true);
		thePool.shutdown();
		if (reportEngine != null) {
			reportEngine.destroy();
		}
		
		Platform.shutdown();
		LOG.info("##### ReportMain: Platform.shutdown !!!!!!!!!!!!!!!!!!!!! #####");
	}
	
	/**
	 * Opens the request's design, renders it in one run-and-render task with the request's
	 * parameters and locale, and marks the outcome: status.txt on success, or fail.txt followed by
	 * rethrowing the exception. The task is closed in either case.
	 */
	public void generateReport(ReportRequestValue value) throws Exception {
		IRunAndRenderTask task = null;
		try {
			LOG.info("generateReport: " + value.getDesignPath());
			
			IReportEngine engine = getReportEngine();
			IReportRunnable design = engine.openReportDesign(value.getDesignPath());
			task = engine.createRunAndRenderTask(design);

			IRenderOption ro = getRenderOption(value);
			task.setRenderOption(ro);
			
			task.setParameterValues(value.getParams());

			String rptLocale = value.getLocale();
			LOG.info("generateReport: rptLocale: " + rptLocale);
			
			Locale rptxLocale = rptxLocale(rptLocale);
			LOG.info("generateReport: rptxLocale: " + rptxLocale.toString());

			task.setLocale(rptxLocale);
			LOG.info("generateReport: RunAndRenderTask starting...");
			
			task.run();
			
			if (value.getFormat().equalsIgnoreCase("html")) {
				parseHtmlFile(value);
			}
			
			
			File destStatus = new File(value.getDestDir() + File.separator + "status.txt");
			destStatus.createNewFile();
		}
		catch (Exception ex) {
			File failStatus = new File(value.getDestDir() + File.separator + "fail.txt");
			failStatus.createNewFile();
			LOG.error("generateReport: " + ex.getMessage(), ex);

			throw ex;
		}
		finally {
			if (task != null) {
				task.close();
			}
		}
	}
	
	/**
	 * Null or empty falls back to the JVM default locale's string; a string without an underscore
	 * becomes a language-only Locale; zh_tw or any zh_hant gives Traditional Chinese, zh_cn or any
	 * zh_hans gives Simplified. Any other underscore form keeps only the language, e.g. en_US
	 * gives new Locale("en").
	 */
	private Locale rptxLocale(String rptLocale) {
		LOG.info("rptLocale: " + rptLocale);
		
		try {
			if (rptLocale == null || rptLocale.isEmpty()) {
				rptLocale = Locale.getDefault().toString();
			}

			if (rptLocale.indexOf('_') == -1) {
				return new Locale(rptLocale);
			}

			String rptLocaleLower = rptLocale.toLowerCase();
			
			if (rptLocaleLower.indexOf("zh") == 0) {
				if (rptLocaleLower.indexOf("zh_tw") == 0 || rptLocaleLower.indexOf("zh_hant") != -1) {
					return Locale.TRADITIONAL_CHINESE;
				}
				else if (rptLocaleLower.indexOf("zh_cn") == 0 || rptLocaleLower.indexOf("zh_hans") != -1) {
					return Locale.SIMPLIFIED_CHINESE;
				}
			}

			// A trailing underscore such as fr_ splits into one element, so reading index 1 throws
			// and the catch returns new Locale("fr_").
			String[] langCountry = rptLocale.split("_");
			String lang = langCountry[0];
			String country = langCountry[1];
			LOG.info("rptxLocale: lang: " + lang + ", country: " + country);
			
			return new Locale(lang);
		}
		catch (Exception ex) {
			LOG.error("rptxLocale: " + rptLocale + " - " + ex.getMessage(), ex);
		}
		return new Locale(rptLocale);
	}

	
	/**
	 * Treats each file without a dot in the destination directory as a rendered image, adds .gif
	 * to its name, and writes a _.html copy of the report in which each old name is replaced; that
	 * copy then replaces the original HTML.
	 */
	private void parseHtmlFile(ReportRequestValue value) {
		try {
			
			ArrayList<String> originalFileNames = new ArrayList();
			ArrayList<String> renamedFileNames = new ArrayList();
			
			
			File[] files = new File(value.getDestDir()).listFiles();

			for (File file : files) {
				String originalName = file.getName();
				
				if (originalName.indexOf(".") == -1) {
					originalFileNames.add(originalName);
					renamedFileNames.add(originalName + ".gif");
				}
			}
			
			if (renamedFileNames.size() == 0) {
				return;
			}

			String htmlFileName = value.getDestDir() + File.separator + value.getReportFileName() + ".html";
			String neHtmlFileName = value.getDestDir() + File.separator + value.getReportFileName() + "_.html";
			
			BufferedReader br = new BufferedReader(new FileReader(htmlFileName));
			BufferedWriter bw = null;
			try {
				bw = new BufferedWriter(new FileWriter(neHtmlFileName));
				
				String line = br.readLine();
				while (line != null) {
					for (int i = 0; i < renamedFileNames.size(); i++) {
						if (line.indexOf(originalFileNames.get(i)) != -1) {
							
							// A file is renamed only when its name appears in the HTML. When a
							// later line matches too, renameTo finds the file already moved and
							// its false result is ignored.
							line = line.replace(originalFileNames.get(i), renamedFileNames.get(i));
						
							File or = new File(value.getDestDir() + File.separator + originalFileNames.get(i));
							File ne = new File(value.getDestDir() + File.separator + renamedFileNames.get(i));
							
							or.renameTo(ne);
						}
					}
					bw.write(line + "\r\n");
					line = br.readLine();
				}
			} finally {
				br.close();
				if (bw != null) {
					bw.close();
				}
			}
			
			File orHTML = new File(htmlFileName);
			File neHTML = new File(neHtmlFileName);
			
			// Delete then rename swaps the rewritten copy in under the report's original file
			// name.
			orHTML.delete();
			
			neHTML.renameTo(orHTML);
			
			
			
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * The HTML and PDF wrappers are built around the plain options object and configured through
	 * it; the plain object is what is returned. Any other format gets an empty RenderOption with
	 * no output file.
	 */
	private IRenderOption getRenderOption(ReportRequestValue value) {
		IRenderOption options;
		
		if ("html".equalsIgnoreCase(value.getFormat())) {
			options = new RenderOption();
			HTMLRenderOption optionsHTML = new HTMLRenderOption(options);
			
			optionsHTML.setOutputFormat("html");
			optionsHTML.setOutputFileName(value.getDestDir() + File.separator + value.getReportFileName() + ".html");
			
			optionsHTML.setImageHandler(new HTMLServerImageHandler());
			// Images are written beside the HTML and referenced relative to it; the output is one
			// unpaginated, complete HTML document.
			optionsHTML.setBaseImageURL("./");
			optionsHTML.setImageDirectory(value.getDestDir());
			optionsHTML.setHtmlPagination(false);
			optionsHTML.setHtmlRtLFlag(false);
			optionsHTML.setEmbeddable(false);
		}
	
		else if ("pdf".equalsIgnoreCase(value.getFormat())) {
			options = new RenderOption();
			PDFRenderOption optionsPDF = new PDFRenderOption(options);

			optionsPDF.setOutputFormat("pdf");
			optionsPDF.setOutputFileName(value.getDestDir() + File.separator + value.getReportFileName() + ".pdf");
			
		} else {
			options = new RenderOption();
		}
		
		return options;
	}

	/**
	 * Inner class so it can read checkInterval, requestExpire, firstTimeRun and thePool of the
	 * enclosing ReportMain.
	 */
	class ProcessReportRequestThread extends Thread {
		/**
		 * volatile so a stop set from another thread is seen at the loop's next check.
		 */
		private volatile boolean stop = false;
		private File requestDir;
		
		public ProcessReportRequestThread(File requestDir) {
			super("ProcessReportRequestThread");
			this.requestDir = requestDir;
		}
	
		public void run() {
			SAXBuilder		saxBuilder;
			Document		request;
			FileInputStream inputStream = null;
			
			while (!stop) {
				try {
					Thread.sleep(checkInterval);
				}
				catch (Exception ex) {
					LOG.error(ex.getMessage(), ex);
				}
				
				File[] requests = requestDir.listFiles();
				// listFiles gives null when the directory is missing or unreadable; the loop then
				// waits for the next interval.
				if (requests == null) {
					continue;
				}
				
				for (File fileRequest: requests) {

					// Empty files, names containing lock, and files older than requestExpire are
					// skipped but not deleted, so they are logged again on each scan; with the
					// default, a file last modified 61 minutes ago is skipped.
					if (fileRequest.length() < 1) {
						LOG.error("BIRT Request EMPTY file is found: " + fileRequest.getName());
					}
					else if (fileRequest.getName().indexOf("lock") != -1) {
						LOG.info("BIRT Request LOCK file is found: " + fileRequest.getName());
					}
					else if (fileRequest.lastModified() < System.currentTimeMillis() - requestExpire) {
						LOG.error("Expired BIRT Request file is found: " + fileRequest.getName());
					}
					else {
						inputStream = null;
						try {
							LOG.info("Processing BIRT Request: " + fileRequest.getAbsolutePath());
							
 							inputStream = new FileInputStream(fileRequest.getAbsolutePath());
							
					          FileLock lock = null;
							  try	{
						          // Shared lock over the whole file; null means another process
						          // holds a conflicting lock, which is treated as a write still in
						          // progress, so the file is retried on a later scan. Each
						          // continue still runs the finally, which closes the stream.
						          lock = inputStream.getChannel().tryLock(0L, Long.MAX_VALUE, true);
					          		
					          if (lock == null) {
					              inputStream.getChannel().close();
					              LOG.error("File " + fileRequest.getAbsolutePath() + " is incomplete.");
					              continue;
					            }
					          
							} catch (OverlappingFileLockException exOver) {
								LOG.error("Overlapping on processing: " + fileRequest.getAbsolutePath());
					          continue;
							} catch (IOException exIO) {
								LOG.error("IOException on processing: " + fileRequest.getAbsolutePath());
					          continue;
							}
							
					        
							saxBuilder = new SAXBuilder();
							// Do not resolve external entities or DTDs from request files
							saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
							saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
							saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
							request = saxBuilder.build(inputStream);
							
					        if (inputStream != null) {
			                    try {
			                        inputStream.close();
			                        inputStream = null;
			                    } 
			                    catch (IOException exIOclose) {
			        	            LOG.error(exIOclose.getMessage(), exIOclose);
			        	        }
			                } 
					        
					        // Deleting before submission stops later scans from picking the file
					        // up again; the task needs only the parsed Document.
					        fileRequest.delete();
							
							ReportGenerationThread gThread = new ReportGenerationThread(ReportMain.this, request);
								
							thePool.execute(gThread);
							
							if (fileRequest.exists()) {
								fileRequest.delete();
							}

							// After each accepted request the poller pauses 30 s the first time in
							// this ReportMain's life and 3 s after that, which spaces out
							// submissions within one scan.
							if (firstTimeRun) {
								try {
									Thread.sleep(30 * 1000);
								}
								catch (Exception ex) {
									LOG.error(ex.getMessage(), ex);
								}
								
								firstTimeRun = false;
							}
							else {
								try {
									Thread.sleep(3 * 1000);
								}
								catch (Exception ex) {
									LOG.error(ex.getMessage(), ex);
								}
							}
						}
						catch (Exception ex) {
							LOG.error("Processing: " + fileRequest.getAbsolutePath() + " ERROR: " + ex.getMessage(), ex);
						} finally {
					        if (inputStream != null) {
			                    try {
			                        inputStream.close();
			                        inputStream = null;
			                    } 
			                    catch (IOException exIOclose) {
			        	            LOG.error(exIOclose.getMessage(), exIOclose);
			        	        }
			                } 
						}
					}
				}
			}
			
			LOG.info("##### ProcessReportRequestThread: stopped #####");
		}
		
		public void setStop(boolean stop) {
			LOG.info("#ProcessReportRequestThread# STOP command was set");
			this.stop = stop;
		}
	}
}
