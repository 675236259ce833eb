/*
 * Adapts a numeric-id property interface onto one working Printer model and pushes that model to a
 * managed-object proxy. Callers fill or read the Printer through setProperty and getProperty,
 * where each id selects a field or, for vector-valued ids, a whole group of counters. Those groups
 * are spread out by two private helpers. They look up accessors in CountersManager, and the paper
 * size helper relies on names supplied earlier through id 6500. addObject, updateObject,
 * deleteObject and getObject then hand the current Printer to the proxy, and getObject may replace
 * it with the stored copy. The proxy reference and the add counter are static and shared by every
 * handler, while the Printer and the paper size names belong to each instance.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.controller.DeviceProperty;
import com.galmerio.netadmin.device.model.Printer;
import com.galmerio.netadmin.framework.core.PollingActivityLog;
import com.galmerio.netadmin.framework.delegate.NetworkDelegate;
import com.galmerio.netadmin.framework.model.Network;
import com.galmerio.netadmin.mw.mo.proxy.ManagedObjectProxy;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * Maps numeric property ids onto one working Printer and persists it through the managed-object
 * proxy. Each handler holds a single Printer at a time. getObject, clean and
 * setGalmerioPrinterValue replace it, so references taken earlier no longer see later changes.
 */
public class PrimaryHandler extends PropertyHandler implements DeviceProperty {
  // ------------------------------------------------------------------------------
  // --- Log ------------------------------------------------------------------------
  // ------------------------------------------------------------------------------
  private static final Log LOG = LogFactory.getLog(PrimaryHandler.class.getSimpleName());
  /**
   * Shared polling log singleton; addObject writes each progress message both to it and to LOG,
   * tagged with the class's simple name.
   */
  private static final PollingActivityLog LOG_POLLING = PollingActivityLog.getInstance();
  /**
   * Start of the current progress window for addObject. It is set on the first device and reset on
   * every hundredth, so it stays null until the first add.
   */
  private static Calendar startTime;

  /**
   * Static, so it counts addObject calls across every handler instance since class load, not per
   * handler. Nothing in this class resets it.
   */
  public static int devices = 0;

  /**
   * Static and reassigned by every constructor call, so all instances share whichever proxy
   * instance was fetched last.
   */
  static ManagedObjectProxy mop;
  /**
   * The working Printer that every getProperty and setProperty call reads or writes. The
   * constructor starts it as an empty Printer. It becomes null only if setGalmerioPrinterValue is
   * given null, after which any property call throws NullPointerException.
   */
  protected Printer kpv = null;
  /**
   * Used only by setProperty id 4010, either to look up a network by name or to let the delegate
   * attach the working Printer to a named network.
   */
  protected NetworkDelegate networkDelegate;

  /**
   * Paper size names, by position, set through property 6500. They survive clean() and are only
   * ever replaced, never cleared, because a null value is ignored.
   */
  private Vector paperSizeNameVector = null;

  /**
   * The context must define a bean named "networkDelegate" that can be cast to NetworkDelegate,
   * otherwise construction fails.
   */
  public PrimaryHandler(ApplicationContext ctx) {
    // An empty Printer is in place before anything else, so getProperty on a fresh handler returns
    // that Printer's defaults rather than failing.
    kpv = new Printer();
    // Refreshes the static proxy for all instances; addObject, updateObject, deleteObject and
    // getObject use whatever is stored here at the time they are called.
    mop = ManagedObjectProxy.getInstance();
    // The bean lookup comes last, so if it fails, the static proxy has already been reassigned
    // even though this handler is never created.
    networkDelegate = (NetworkDelegate) ctx.getBean("networkDelegate");
  }

  /**
   * Reads one field of the working Printer, chosen by id. There is no default branch, so an id not
   * listed returns null. Most fields come back as the Printer's own objects, while the branches
   * wrapped in String.valueOf return text. Several ids read the same field: 3 and 4001 give the
   * display name, 5033 and 5046 the default input name, 5035 and 5047 the panel language name, and
   * 5041 and 5117 the brand name.
   */
  @Override
  public Object getProperty(int id, Object idparam) {

    // Stays null when no case matches, which is what callers see for unsupported ids.
    Object value = null;

    switch (id) {
    case 1:
      value = kpv.getMoId();
      break;
    case 2:
      value = kpv.getMoType();
      break;
    case 3:
      value = kpv.getDisplayName();
      break;
    case 4:
      value = kpv.getManaged();
      break;
    case 5:
      // Status is returned as stored; setProperty 5 casts to Integer and ignores null, so once
      // set, it cannot be cleared through this handler.
      value = kpv.getStatus();
      break;
      
    // Same getter as id 3, so both ids return the same display name.
    case 4001:
      value = kpv.getDisplayName();
      break;
    case 4002:
      value = kpv.getDescription();
      break;
    case 4003:
      value = kpv.getIpAddress();
      break;
    case 4007:
      value = kpv.getFullyQualifiedName();
      break;
    case 4008:
      value = kpv.getDeviceDomain();
      break;
    case 4009:
      value = kpv.getNewDevice();
      break;
    // Returns the Network object itself, which is null after setProperty 4010 was given null.
    case 4010:
      value = kpv.getNetwork();
      break;

    // Paper size totals are returned as stored, without String.valueOf, so the caller gets the
    // Printer's own value type and a null field stays null.
    case 4100:
      value = kpv.getCounterSizeA3();
      break;
    case 4101:
      value = kpv.getCounterSizeA4();
      break;
    case 4102:
      value = kpv.getCounterSizeA5();
      break;
    case 4103:
      value = kpv.getCounterSizeB4();
      break;
    case 4104:
      value = kpv.getCounterSizeB5();
      break;
    case 4105:
      value = kpv.getCounterSizeLetter();
      break;
    case 4106:
      value = kpv.getCounterSizeLegal();
      break;
    case 4107:
      value = kpv.getCounterSizeLedger();
      break;
    case 4108:
      value = kpv.getCounterSizeFolio();
      break;
    case 4109:
      value = kpv.getCounterSizeStatement();
      break;
    case 4110:
      value = kpv.getCounterSizeOther1();
      break;
    case 4111:
      value = kpv.getCounterSizeOther2();
      break;
    case 4112:
      value = kpv.getCounterSizeBanner1();
      break;
    case 4113:
      value = kpv.getCounterSizeBanner2();
      break;
    case 4114:
      value = kpv.getCounterSizeOther();
      break;

    // Both initial values read back as null after setProperty id 4 stores "false" for managed,
    // because that branch clears them.
    case 4115:
      value = kpv.getInitialLifetimeCounter();
      break;
    case 4116:
      value = kpv.getInitialDTS();
      break;

    // The per-function and per-size colour counters from 4200 to 4296 are returned as stored, like
    // the size totals above.
    case 4200:
      value = kpv.getCounterCopierBlackWhite();
      break;
    case 4201:
      value = kpv.getCounterCopierFullColor();
      break;
    case 4202:
      value = kpv.getCounterCopierFullColorL1();
      break;
    case 4203:
      value = kpv.getCounterCopierFullColorL2();
      break;
    case 4204:
      value = kpv.getCounterCopierFullColorL3();
      break;
    case 4205:
      value = kpv.getCounterCopierSingleColor();
      break;

    case 4206:
      value = kpv.getCounterPrinterBlackWhite();
      break;
    case 4207:
      value = kpv.getCounterPrinterFullColor();
      break;
    case 4208:
      value = kpv.getCounterPrinterFullColorL1();
      break;
    case 4209:
      value = kpv.getCounterPrinterFullColorL2();
      break;
    case 4210:
      value = kpv.getCounterPrinterFullColorL3();
      break;

    case 4212:
      value = kpv.getCounterFaxBlackWhite();
      break;

    case 4213:
      value = kpv.getCounterA3BlackWhite();
      break;
    case 4214:
      value = kpv.getCounterA3FullColor();
      break;
    case 4215:
      value = kpv.getCounterA3FullColorL1();
      break;
    case 4216:
      value = kpv.getCounterA3FullColorL2();
      break;
    case 4217:
      value = kpv.getCounterA3FullColorL3();
      break;
    case 4218:
      value = kpv.getCounterA3SingleColor();
      break;

    case 4219:
      value = kpv.getCounterB4BlackWhite();
      break;
    case 4220:
      value = kpv.getCounterB4FullColor();
      break;
    case 4221:
      value = kpv.getCounterB4FullColorL1();
      break;
    case 4222:
      value = kpv.getCounterB4FullColorL2();
      break;
    case 4223:
      value = kpv.getCounterB4FullColorL3();
      break;
    case 4224:
      value = kpv.getCounterB4SingleColor();
      break;

    case 4225:
      value = kpv.getCounterA4BlackWhite();
      break;
    case 4226:
      value = kpv.getCounterA4FullColor();
      break;
    case 4227:
      value = kpv.getCounterA4FullColorL1();
      break;
    case 4228:
      value = kpv.getCounterA4FullColorL2();
      break;
    case 4229:
      value = kpv.getCounterA4FullColorL3();
      break;
    case 4230:
      value = kpv.getCounterA4SingleColor();
      break;

    case 4231:
      value = kpv.getCounterB5BlackWhite();
      break;
    case 4232:
      value = kpv.getCounterB5FullColor();
      break;
    case 4233:
      value = kpv.getCounterB5FullColorL1();
      break;
    case 4234:
      value = kpv.getCounterB5FullColorL2();
      break;
    case 4235:
      value = kpv.getCounterB5FullColorL3();
      break;
    case 4236:
      value = kpv.getCounterB5SingleColor();
      break;

    case 4237:
      value = kpv.getCounterA5BlackWhite();
      break;
    case 4238:
      value = kpv.getCounterA5FullColor();
      break;
    case 4239:
      value = kpv.getCounterA5FullColorL1();
      break;
    case 4240:
      value = kpv.getCounterA5FullColorL2();
      break;
    case 4241:
      value = kpv.getCounterA5FullColorL3();
      break;
    case 4242:
      value = kpv.getCounterA5SingleColor();
      break;

    case 4243:
      value = kpv.getCounterFolioBlackWhite();
      break;
    case 4244:
      value = kpv.getCounterFolioFullColor();
      break;
    case 4245:
      value = kpv.getCounterFolioFullColorL1();
      break;
    case 4246:
      value = kpv.getCounterFolioFullColorL2();
      break;
    case 4247:
      value = kpv.getCounterFolioFullColorL3();
      break;
    case 4248:
      value = kpv.getCounterFolioSingleColor();
      break;

    case 4249:
      value = kpv.getCounterLedgerBlackWhite();
      break;
    case 4250:
      value = kpv.getCounterLedgerFullColor();
      break;
    case 4251:
      value = kpv.getCounterLedgerFullColorL1();
      break;
    case 4252:
      value = kpv.getCounterLedgerFullColorL2();
      break;
    case 4253:
      value = kpv.getCounterLedgerFullColorL3();
      break;
    case 4254:
      value = kpv.getCounterLedgerSingleColor();
      break;

    case 4255:
      value = kpv.getCounterLegalBlackWhite();
      break;
    case 4256:
      value = kpv.getCounterLegalFullColor();
      break;
    case 4257:
      value = kpv.getCounterLegalFullColorL1();
      break;
    case 4258:
      value = kpv.getCounterLegalFullColorL2();
      break;
    case 4259:
      value = kpv.getCounterLegalFullColorL3();
      break;
    case 4260:
      value = kpv.getCounterLegalSingleColor();
      break;

    case 4261:
      value = kpv.getCounterLetterBlackWhite();
      break;
    case 4262:
      value = kpv.getCounterLetterFullColor();
      break;
    case 4263:
      value = kpv.getCounterLetterFullColorL1();
      break;
    case 4264:
      value = kpv.getCounterLetterFullColorL2();
      break;
    case 4265:
      value = kpv.getCounterLetterFullColorL3();
      break;
    case 4266:
      value = kpv.getCounterLetterSingleColor();
      break;

    case 4267:
      value = kpv.getCounterStatementBlackWhite();
      break;
    case 4268:
      value = kpv.getCounterStatementFullColor();
      break;
    case 4269:
      value = kpv.getCounterStatementFullColorL1();
      break;
    case 4270:
      value = kpv.getCounterStatementFullColorL2();
      break;
    case 4271:
      value = kpv.getCounterStatementFullColorL3();
      break;
    case 4272:
      value = kpv.getCounterStatementSingleColor();
      break;

    case 4273:
      value = kpv.getCounterBanner1BlackWhite();
      break;
    case 4274:
      value = kpv.getCounterBanner1FullColor();
      break;
    case 4275:
      value = kpv.getCounterBanner1FullColorL1();
      break;
    case 4276:
      value = kpv.getCounterBanner1FullColorL2();
      break;
    case 4277:
      value = kpv.getCounterBanner1FullColorL3();
      break;
    case 4278:
      value = kpv.getCounterBanner1SingleColor();
      break;

    case 4279:
      value = kpv.getCounterBanner2BlackWhite();
      break;
    case 4280:
      value = kpv.getCounterBanner2FullColor();
      break;
    case 4281:
      value = kpv.getCounterBanner2FullColorL1();
      break;
    case 4282:
      value = kpv.getCounterBanner2FullColorL2();
      break;
    case 4283:
      value = kpv.getCounterBanner2FullColorL3();
      break;
    case 4284:
      value = kpv.getCounterBanner2SingleColor();
      break;

    case 4285:
      value = kpv.getCounterOther1BlackWhite();
      break;
    case 4286:
      value = kpv.getCounterOther1FullColor();
      break;
    case 4287:
      value = kpv.getCounterOther1FullColorL1();
      break;
    case 4288:
      value = kpv.getCounterOther1FullColorL2();
      break;
    case 4289:
      value = kpv.getCounterOther1FullColorL3();
      break;
    case 4290:
      value = kpv.getCounterOther1SingleColor();
      break;

    case 4291:
      value = kpv.getCounterOther2BlackWhite();
      break;
    case 4292:
      value = kpv.getCounterOther2FullColor();
      break;
    case 4293:
      value = kpv.getCounterOther2FullColorL1();
      break;
    case 4294:
      value = kpv.getCounterOther2FullColorL2();
      break;
    case 4295:
      value = kpv.getCounterOther2FullColorL3();
      break;
    case 4296:
      value = kpv.getCounterOther2SingleColor();
      break;

    // From 5001 on, string fields are returned as stored, while the numeric ones below go through
    // String.valueOf.
    case 5001:
      value = kpv.getDeviceStatus();
      break;
    case 5002:
      value = kpv.getSysLocation();
      break;
    case 5003:
      value = kpv.getModelName();
      break;
    case 5004:
      value = kpv.getBasedModelName();
      break;
    case 5005:
      // Numeric fields are handed out as strings, so callers get text, not a number.
      value = String.valueOf(kpv.getPrintSpeed());
      break;
    case 5006:
      value = kpv.getColorMono();
      break;
    case 5007:
      value = kpv.getStapler();
      break;
    case 5008:
      value = kpv.getPunch();
      break;
    case 5009:
      value = kpv.getDuplexer();
      break;
    case 5010:
      // Returned as text so that setProperty id 5010, which parses value.toString() back into a
      // long, accepts what this branch returns.
      value = String.valueOf(kpv.getMemory()); // LONG
      break;
    case 5011:
      value = kpv.getHardDisk();
      break;
    case 5012:
      value = kpv.getSerialNumber();
      break;
    case 5013:
      value = kpv.getAssetNumber();
      break;
    case 5014:
      value = kpv.getSystemFirmware();
      break;
    case 5015:
      value = kpv.getEngineVersion();
      break;
    case 5016:
      value = kpv.getMacAddress();
      break;
    case 5017:
      // The text form matches setProperty id 5017, which parses the same way as memory.
      value = String.valueOf(kpv.getSysUpTime()); // LONG
      break;
    case 5019:
      value = kpv.getNicVersion();
      break;
    case 5021:
      value = kpv.getHostName();
      break;
    case 5022:
      value = kpv.getEcoPrint();
      break;
    case 5024:
      value = kpv.getKir();
      break;
    case 5025:
      // Copies and the maximum copy count are text here, while setProperty 5025 and 5026 cast
      // their value to Integer, so the returned string cannot be passed straight back without
      // conversion.
      value = String.valueOf(kpv.getCopies());
      break;
    case 5026:
      value = String.valueOf(kpv.getMaxCopyCount());
      break;
    case 5028:
      value = kpv.getDuplexMode();
      break;

    case 5029:
      value = kpv.getBuzzer();
      break;
    case 5030:
      // The sleep timer is text here; setProperty 5030 expects an Integer, or a Vector whose first
      // element is an Integer.
      value = String.valueOf(kpv.getSleepTimer());
      break;
    case 5031:
      value = kpv.getAutoSleep();
      break;
    case 5032:
      value = kpv.getPanelLock();
      break;
    case 5033:
      value = kpv.getDefaultInputName();
      break;
    case 5035:
      value = kpv.getOperationPanelLangName();
      break;
    case 5036:
      // Page counts are text here, while setProperty 5036 to 5039 expect Integer values.
      value = String.valueOf(kpv.getPageCount()); // INTEGER
      break;
    case 5037:
      value = String.valueOf(kpv.getMonochromePageCount()); // INTEGER
      break;
    case 5038:
      value = String.valueOf(kpv.getSingleColorPageCount()); // INTEGER
      break;
    case 5039:
      value = String.valueOf(kpv.getFullColorPageCount()); // INTEGER
      break;
    case 5040:
      value = kpv.getEquipmentId();
      break;
    // Two ids share the brand name, but the setter treats them differently: 5041 stores any value
    // and upper-cases one literal, while 5117 ignores empty, null and that literal.
    case 5041:
    case 5117:
      value = kpv.getBrandName();
      break;
    case 5043:
      value = kpv.getDocumentProcessor();
      break;
    // Same field as 5033.
    case 5046:
      value = kpv.getDefaultInputName();
      break;
    case 5047:
      value = kpv.getOperationPanelLangName();
      break;
    case 5048:
      value = kpv.getScanSystemFirmware();
      break;
    case 5049:
      value = kpv.getPanelFirmware();
      break;
    case 5050:
      value = kpv.getSysName();
      break;

      //////////////////////////////////////
      // Counters
      /////////////////////////////////////
    case 5101:
      // The printed and scanned totals from 5101 to 5118 are text, and their setters cast to
      // Integer, so a round trip needs a conversion on the caller's side.
      value = String.valueOf(kpv.getCounterPrintedCopierTotal()); // INTEGER
      break;
    case 5102:
      value = String.valueOf(kpv.getCounterPrintedPrinterTotal()); // INTEGER
      break;
    case 5103:
      value = String.valueOf(kpv.getCounterPrintedFaxTotal()); // INTEGER
      break;
    case 5104:
      value = String.valueOf(kpv.getCounterPrintedDuplexTotal()); // INTEGER
      break;
    case 5105:
      value = String.valueOf(kpv.getCounterScannedTotal()); // INTEGER
      break;
    case 5106:
      value = String.valueOf(kpv.getCounterScannedCopier()); // INTEGER
      break;
    case 5107:
      value = String.valueOf(kpv.getCounterScannedOther()); // INTEGER
      break;
    case 5118:
      value = String.valueOf(kpv.getCounterScannedFax()); // INTEGER
      break;

    // The full colour level totals are text here. setProperty 5146 also accepts a Vector but keeps
    // only its first element, so this read shows that one value.
    case 5144:
      value = String.valueOf(kpv.getCounterPrintedTotalFullColorHigh());
      break;
    case 5145:
      value = String.valueOf(kpv.getCounterPrintedTotalFullColorMiddle());
      break;
    case 5146:
      value = String.valueOf(kpv.getCounterPrintedTotalFullColorLow());
      break;
    // Duplex and combine counters are returned as stored, unlike the totals above.
    case 5185:
      value = kpv.getCounterDuplex1sided();
      break;
    case 5186:
      value = kpv.getCounterDuplex2sided();
      break;
    case 5187:
      value = kpv.getCounterDuplexTotal();
      break;
    case 5188:
      value = kpv.getCounterCombineNone();
      break;
    case 5189:
      value = kpv.getCounterCombine2in1();
      break;
    case 5190:
      value = kpv.getCounterCombine4in1();
      break;
    case 5191:
      value = kpv.getCounterCombineTotal();
      break;
    case 5311:
      // These firmware and remote fields read back as an empty string instead of null.
      value = (kpv.getFaxPort1Firmware() == null) ? "" : kpv.getFaxPort1Firmware();
      break;
    case 5312:
      value = (kpv.getFaxPort2Firmware() == null) ? "" : kpv.getFaxPort2Firmware();
      break;
    case 5317:
      value = (kpv.getBrowserFirmware() == null) ? "" : kpv.getBrowserFirmware();
      break;
    case 5344:
      // The application firmware strings from 5344 to 5362 return null when unset; only 5311,
      // 5312, 5317 and the 60000-range ids substitute an empty string.
      value = kpv.getProdLinePlatFormFirmware();
      break;
    case 5345:
      value = kpv.getExtServicePlatFormFirmware();
      break;
    case 5346:
      value = kpv.getCommonBasicAppFirmware();
      break;
    case 5347:
      value = kpv.getSystemSetAppFirmware();
      break;
    case 5348:
      value = kpv.getMaintenaceAppFirmware();
      break;
    case 5349:
      value = kpv.getCopyAppFirmware();
      break;
    case 5350:
      value = kpv.getPrintAppFirmware();
      break;
    case 5351:
      value = kpv.getSendAppFirmware();
      break;
    case 5352:
      value = kpv.getBoxAppFirmware();
      break;
    case 5353:
      value = kpv.getFaxAppFirmware();
      break;
    case 5354:
      value = kpv.getWebpageAppFirmware();
      break;
    case 5355:
      value = kpv.getAuthAppFirmware();
      break;
    case 5356:
      value = kpv.getServiceCooperationAppFirmware();
      break;
    case 5358:
      value = kpv.getPackageVersionFirmware();
      break;
    case 5359:
      value = kpv.getPanelControlAppFirmware();
      break;
    case 5361:
      value = kpv.getExternalPrintAppFirmware();
      break;
    case 5362:
      value = kpv.getHomeAppFirmware();
      break;
    // A value set through setProperty 8005 reads back here as text, because that branch converts
    // every non-null value to a String.
    case 6331:
      value = kpv.getAvailableBoxType();
      break;
    case 8005:
      value = kpv.getAlertCode();
      break;
    case 60000:
      value = (kpv.getHypasEmbApi() == null) ? "" : kpv.getHypasEmbApi();
      break;
    case 60018:
      value = (kpv.getConnectionMode() == null) ? "" : kpv.getConnectionMode();
      break;
    case 60032:
      value = (kpv.getDeviceRegistrationStatus() == null) ? "" : kpv.getDeviceRegistrationStatus();
      break;
    case 60183:
      value = (kpv.getRemoteServicesEnabled() == null) ? "" : kpv.getRemoteServicesEnabled();
      break;
    }

    return value;
  }

  /**
   * Writes one field of the working Printer, chosen by id, casting value to the type that field
   * needs. In most branches a value of another type throws ClassCastException, while null passes
   * every cast. An id not listed is ignored without error. Counter ids also raise the matching
   * changed flag, and several ids keep the old value on null. The Vector ids fan out into many
   * counters through setPaperSizeCounters and setFunctionCounters, which clear the vector after
   * use.
   */
  @Override
  public void setProperty(int id, Object idparam, Object value) {

    switch (id) {
    case 1:
      // The MOID is the key used by getObject and the one field kept by clean(), so null or empty
      // is logged and rejected with an exception.
      if (value != null && !((String) value).isEmpty()) {
        kpv.setMoId((String) value);
      } else {
        // The message carries the rejected value, which string concatenation renders as "null" for
        // a null value. The working Printer keeps its previous MOID.
        LOG.error("IllegalArgumentException: setProperty() MOID: " + (String) value);
        throw new IllegalArgumentException("IllegalArgumentException: setProperty() MOID: " + (String) value);
      }
      break;
    case 2:
      kpv.setMoType((String) value);
      break;
    case 3:
      kpv.setDisplayName((String) value);
      break;
    case 4:
      kpv.setManaged((String) value);
      // Only the text false, in any case such as "FALSE", clears the initial values; "no", "0" or
      // null leave them in place. The managed value is stored first either way, and the lifetime
      // counter's changed flag is not touched here.
      if (Boolean.FALSE.toString().equalsIgnoreCase((String) value)) {
        // unmanaged: also reset the initial lifetime counter and the initial DTS
        kpv.setInitialLifetimeCounter(null);
        kpv.setInitialDTS(null);
      }
      break;
    case 5:
      // A null status leaves the previous status in place.
      if (value != null) {
        kpv.setStatus((Integer) value);
      }
      break;
    case 4001:
      kpv.setDisplayName((String) value);
      break;
    case 4002:
      kpv.setDescription((String) value);
      break;
    case 4003:
      // The raw text is stored as given, even when the sort key computed next comes out null.
      kpv.setIpAddress((String) value);
      // Also stores a sort key derived from the address, see makeIpAddressForSorting. An address
      // that cannot be parsed or resolved stores a null key.
      kpv.setIpAddressForSorting(makeIpAddressForSorting((String) value));
      break;
    case 4007:
      kpv.setFullyQualifiedName((String) value);
      break;
    case 4008:
      kpv.setDeviceDomain((String) value);
      break;
    case 4009:
      kpv.setNewDevice((String) value);
      break;
    case 4010:
      // A null value removes the network and raises the deleted flag. Nothing in this branch
      // lowers that flag again, so setting a network later through this id leaves the flag as it
      // was.
      if (value == null) { // removing Network
        kpv.setNetwork(null);
        kpv.setNetworkDeleted(true);
      } else { // second parameter is user defined (true) or not (false)
        // A value that is neither a String nor a Network is ignored, and the current network stays
        // unchanged.
        if ((value instanceof String)) {
          // Only an explicit Boolean false looks up an existing network by name. A null, true or
          // non-Boolean idparam goes through addPrinterToNetwork instead.
          if ((idparam != null) && (idparam instanceof Boolean) && !(Boolean) idparam) {
            Network network = networkDelegate.getNetwork((String) value);
            kpv.setNetwork(network);
          } else {
            // Here the working Printer itself goes to the delegate and nothing is set on it in
            // this class, so any change to its network is made by the delegate.
            networkDelegate.addPrinterToNetwork(kpv, (String) value);
          }
        } else if (value instanceof Network) {
          // A Network object is stored directly without consulting the delegate, whatever idparam
          // holds.
          kpv.setNetwork((Network) value);
        }
      }
      break;
    case 4100:
      // Each counter sets its changed flag before storing the value. The flag is set even when the
      // value is null, so a null counter still counts as changed.
      kpv.setCounterSizeA3Changed(true);
      kpv.setCounterSizeA3((Integer) value);
      break;
    case 4101:
      kpv.setCounterSizeA4Changed(true);
      kpv.setCounterSizeA4((Integer) value);
      break;
    case 4102:
      kpv.setCounterSizeA5Changed(true);
      kpv.setCounterSizeA5((Integer) value);
      break;
    case 4103:
      kpv.setCounterSizeB4Changed(true);
      kpv.setCounterSizeB4((Integer) value);
      break;
    case 4104:
      kpv.setCounterSizeB5Changed(true);
      kpv.setCounterSizeB5((Integer) value);
      break;
    case 4105:
      kpv.setCounterSizeLetterChanged(true);
      kpv.setCounterSizeLetter((Integer) value);
      break;
    case 4106:
      kpv.setCounterSizeLegalChanged(true);
      kpv.setCounterSizeLegal((Integer) value);
      break;
    case 4107:
      kpv.setCounterSizeLedgerChanged(true);
      kpv.setCounterSizeLedger((Integer) value);
      break;
    case 4108:
      kpv.setCounterSizeFolioChanged(true);
      kpv.setCounterSizeFolio((Integer) value);
      break;
    case 4109:
      kpv.setCounterSizeStatementChanged(true);
      kpv.setCounterSizeStatement((Integer) value);
      break;
    case 4110:
      kpv.setCounterSizeOther1Changed(true);
      kpv.setCounterSizeOther1((Integer) value);
      break;
    case 4111:
      kpv.setCounterSizeOther2Changed(true);
      kpv.setCounterSizeOther2((Integer) value);
      break;
    case 4112:
      kpv.setCounterSizeBanner1Changed(true);
      kpv.setCounterSizeBanner1((Integer) value);
      break;
    case 4113:
      kpv.setCounterSizeBanner2Changed(true);
      kpv.setCounterSizeBanner2((Integer) value);
      break;
    case 4114:
      kpv.setCounterSizeOtherChanged(true);
      kpv.setCounterSizeOther((Integer) value);
      break;

    case 4115:
      // The flag is raised even for null, whereas setProperty 4 clears this value without raising
      // the flag.
      kpv.setInitialLifetimeCounterChanged(true);
      kpv.setInitialLifetimeCounter((Integer) value);
      break;
    case 4116:
      // A null date is ignored here, whereas case 4 clears the DTS explicitly.
      if (value != null) {
        kpv.setInitialDTS((Date) value);
      }
      break;

    case 4200:
      kpv.setCounterCopierBlackWhite(true);
      kpv.setCounterCopierBlackWhite((Integer) value);
      break;
    case 4201:
      kpv.setCounterCopierFullColor(true);
      kpv.setCounterCopierFullColor((Integer) value);
      break;
    case 4202:
      kpv.setCounterCopierFullColorL1(true);
      kpv.setCounterCopierFullColorL1((Integer) value);
      break;
    case 4203:
      kpv.setCounterCopierFullColorL2(true);
      kpv.setCounterCopierFullColorL2((Integer) value);
      break;
    case 4204:
      kpv.setCounterCopierFullColorL3(true);
      kpv.setCounterCopierFullColorL3((Integer) value);
      break;
    case 4205:
      kpv.setCounterCopierSingleColor(true);
      kpv.setCounterCopierSingleColor((Integer) value);
      break;

    case 4206:
      kpv.setCounterPrinterBlackWhite(true);
      kpv.setCounterPrinterBlackWhite((Integer) value);
      break;
    case 4207:
      kpv.setCounterPrinterFullColor(true);
      kpv.setCounterPrinterFullColor((Integer) value);
      break;
    case 4208:
      kpv.setCounterPrinterFullColorL1(true);
      kpv.setCounterPrinterFullColorL1((Integer) value);
      break;
    case 4209:
      kpv.setCounterPrinterFullColorL2(true);
      kpv.setCounterPrinterFullColorL2((Integer) value);
      break;
    case 4210:
      kpv.setCounterPrinterFullColorL3(true);
      kpv.setCounterPrinterFullColorL3((Integer) value);
      break;

    case 4212:
      kpv.setCounterFaxBlackWhite(true);
      kpv.setCounterFaxBlackWhite((Integer) value);
      break;

    case 4213:
      kpv.setCounterA3BlackWhite(true);
      kpv.setCounterA3BlackWhite((Integer) value);
      break;
    case 4214:
      kpv.setCounterA3FullColor(true);
      kpv.setCounterA3FullColor((Integer) value);
      break;
    case 4215:
      kpv.setCounterA3FullColorL1(true);
      kpv.setCounterA3FullColorL1((Integer) value);
      break;
    case 4216:
      kpv.setCounterA3FullColorL2(true);
      kpv.setCounterA3FullColorL2((Integer) value);
      break;
    case 4217:
      kpv.setCounterA3FullColorL3(true);
      kpv.setCounterA3FullColorL3((Integer) value);
      break;
    case 4218:
      kpv.setCounterA3SingleColor(true);
      kpv.setCounterA3SingleColor((Integer) value);
      break;

    case 4219:
      kpv.setCounterB4BlackWhite(true);
      kpv.setCounterB4BlackWhite((Integer) value);
      break;
    case 4220:
      kpv.setCounterB4FullColor(true);
      kpv.setCounterB4FullColor((Integer) value);
      break;
    case 4221:
      kpv.setCounterB4FullColorL1(true);
      kpv.setCounterB4FullColorL1((Integer) value);
      break;
    case 4222:
      kpv.setCounterB4FullColorL2(true);
      kpv.setCounterB4FullColorL2((Integer) value);
      break;
    case 4223:
      kpv.setCounterB4FullColorL3(true);
      kpv.setCounterB4FullColorL3((Integer) value);
      break;
    case 4224:
      kpv.setCounterB4SingleColor(true);
      kpv.setCounterB4SingleColor((Integer) value);
      break;

    case 4225:
      kpv.setCounterA4BlackWhite(true);
      kpv.setCounterA4BlackWhite((Integer) value);
      break;
    case 4226:
      kpv.setCounterA4FullColor(true);
      kpv.setCounterA4FullColor((Integer) value);
      break;
    case 4227:
      kpv.setCounterA4FullColorL1(true);
      kpv.setCounterA4FullColorL1((Integer) value);
      break;
    case 4228:
      kpv.setCounterA4FullColorL2(true);
      kpv.setCounterA4FullColorL2((Integer) value);
      break;
    case 4229:
      kpv.setCounterA4FullColorL3(true);
      kpv.setCounterA4FullColorL3((Integer) value);
      break;
    case 4230:
      kpv.setCounterA4SingleColor(true);
      kpv.setCounterA4SingleColor((Integer) value);
      break;

    case 4231:
      kpv.setCounterB5BlackWhite(true);
      kpv.setCounterB5BlackWhite((Integer) value);
      break;
    case 4232:
      kpv.setCounterB5FullColor(true);
      kpv.setCounterB5FullColor((Integer) value);
      break;
    case 4233:
      kpv.setCounterB5FullColorL1(true);
      kpv.setCounterB5FullColorL1((Integer) value);
      break;
    case 4234:
      kpv.setCounterB5FullColorL2(true);
      kpv.setCounterB5FullColorL2((Integer) value);
      break;
    case 4235:
      kpv.setCounterB5FullColorL3(true);
      kpv.setCounterB5FullColorL3((Integer) value);
      break;
    case 4236:
      kpv.setCounterB5SingleColor(true);
      kpv.setCounterB5SingleColor((Integer) value);
      break;

    case 4237:
      kpv.setCounterA5BlackWhite(true);
      kpv.setCounterA5BlackWhite((Integer) value);
      break;
    case 4238:
      kpv.setCounterA5FullColor(true);
      kpv.setCounterA5FullColor((Integer) value);
      break;
    case 4239:
      kpv.setCounterA5FullColorL1(true);
      kpv.setCounterA5FullColorL1((Integer) value);
      break;
    case 4240:
      kpv.setCounterA5FullColorL2(true);
      kpv.setCounterA5FullColorL2((Integer) value);
      break;
    case 4241:
      kpv.setCounterA5FullColorL3(true);
      kpv.setCounterA5FullColorL3((Integer) value);
      break;
    case 4242:
      kpv.setCounterA5SingleColor(true);
      kpv.setCounterA5SingleColor((Integer) value);
      break;

    case 4243:
      kpv.setCounterFolioBlackWhite(true);
      kpv.setCounterFolioBlackWhite((Integer) value);
      break;
    case 4244:
      kpv.setCounterFolioFullColor(true);
      kpv.setCounterFolioFullColor((Integer) value);
      break;
    case 4245:
      kpv.setCounterFolioFullColorL1(true);
      kpv.setCounterFolioFullColorL1((Integer) value);
      break;
    case 4246:
      kpv.setCounterFolioFullColorL2(true);
      kpv.setCounterFolioFullColorL2((Integer) value);
      break;
    case 4247:
      kpv.setCounterFolioFullColorL3(true);
      kpv.setCounterFolioFullColorL3((Integer) value);
      break;
    case 4248:
      kpv.setCounterFolioSingleColor(true);
      kpv.setCounterFolioSingleColor((Integer) value);
      break;

    case 4249:
      kpv.setCounterLedgerBlackWhite(true);
      kpv.setCounterLedgerBlackWhite((Integer) value);
      break;
    case 4250:
      kpv.setCounterLedgerFullColor(true);
      kpv.setCounterLedgerFullColor((Integer) value);
      break;
    case 4251:
      kpv.setCounterLedgerFullColorL1(true);
      kpv.setCounterLedgerFullColorL1((Integer) value);
      break;
    case 4252:
      kpv.setCounterLedgerFullColorL2(true);
      kpv.setCounterLedgerFullColorL2((Integer) value);
      break;
    case 4253:
      kpv.setCounterLedgerFullColorL3(true);
      kpv.setCounterLedgerFullColorL3((Integer) value);
      break;
    case 4254:
      kpv.setCounterLedgerSingleColor(true);
      kpv.setCounterLedgerSingleColor((Integer) value);
      break;

    case 4255:
      kpv.setCounterLegalBlackWhite(true);
      kpv.setCounterLegalBlackWhite((Integer) value);
      break;
    case 4256:
      kpv.setCounterLegalFullColor(true);
      kpv.setCounterLegalFullColor((Integer) value);
      break;
    case 4257:
      kpv.setCounterLegalFullColorL1(true);
      kpv.setCounterLegalFullColorL1((Integer) value);
      break;
    case 4258:
      kpv.setCounterLegalFullColorL2(true);
      kpv.setCounterLegalFullColorL2((Integer) value);
      break;
    case 4259:
      kpv.setCounterLegalFullColorL3(true);
      kpv.setCounterLegalFullColorL3((Integer) value);
      break;
    case 4260:
      kpv.setCounterLegalSingleColor(true);
      kpv.setCounterLegalSingleColor((Integer) value);
      break;

    case 4261:
      kpv.setCounterLetterBlackWhite(true);
      kpv.setCounterLetterBlackWhite((Integer) value);
      break;
    case 4262:
      kpv.setCounterLetterFullColor(true);
      kpv.setCounterLetterFullColor((Integer) value);
      break;
    case 4263:
      kpv.setCounterLetterFullColorL1(true);
      kpv.setCounterLetterFullColorL1((Integer) value);
      break;
    case 4264:
      kpv.setCounterLetterFullColorL2(true);
      kpv.setCounterLetterFullColorL2((Integer) value);
      break;
    case 4265:
      kpv.setCounterLetterFullColorL3(true);
      kpv.setCounterLetterFullColorL3((Integer) value);
      break;
    case 4266:
      kpv.setCounterLetterSingleColor(true);
      kpv.setCounterLetterSingleColor((Integer) value);
      break;

    case 4267:
      kpv.setCounterStatementBlackWhite(true);
      kpv.setCounterStatementBlackWhite((Integer) value);
      break;
    case 4268:
      kpv.setCounterStatementFullColor(true);
      kpv.setCounterStatementFullColor((Integer) value);
      break;
    case 4269:
      kpv.setCounterStatementFullColorL1(true);
      kpv.setCounterStatementFullColorL1((Integer) value);
      break;
    case 4270:
      kpv.setCounterStatementFullColorL2(true);
      kpv.setCounterStatementFullColorL2((Integer) value);
      break;
    case 4271:
      kpv.setCounterStatementFullColorL3(true);
      kpv.setCounterStatementFullColorL3((Integer) value);
      break;
    case 4272:
      kpv.setCounterStatementSingleColor(true);
      kpv.setCounterStatementSingleColor((Integer) value);
      break;

    case 4273:
      kpv.setCounterBanner1BlackWhite(true);
      kpv.setCounterBanner1BlackWhite((Integer) value);
      break;
    case 4274:
      kpv.setCounterBanner1FullColor(true);
      kpv.setCounterBanner1FullColor((Integer) value);
      break;
    case 4275:
      kpv.setCounterBanner1FullColorL1(true);
      kpv.setCounterBanner1FullColorL1((Integer) value);
      break;
    case 4276:
      kpv.setCounterBanner1FullColorL2(true);
      kpv.setCounterBanner1FullColorL2((Integer) value);
      break;
    case 4277:
      kpv.setCounterBanner1FullColorL3(true);
      kpv.setCounterBanner1FullColorL3((Integer) value);
      break;
    case 4278:
      kpv.setCounterBanner1SingleColor(true);
      kpv.setCounterBanner1SingleColor((Integer) value);
      break;

    case 4279:
      kpv.setCounterBanner2BlackWhite(true);
      kpv.setCounterBanner2BlackWhite((Integer) value);
      break;
    case 4280:
      kpv.setCounterBanner2FullColor(true);
      kpv.setCounterBanner2FullColor((Integer) value);
      break;
    case 4281:
      kpv.setCounterBanner2FullColorL1(true);
      kpv.setCounterBanner2FullColorL1((Integer) value);
      break;
    case 4282:
      kpv.setCounterBanner2FullColorL2(true);
      kpv.setCounterBanner2FullColorL2((Integer) value);
      break;
    case 4283:
      kpv.setCounterBanner2FullColorL3(true);
      kpv.setCounterBanner2FullColorL3((Integer) value);
      break;
    case 4284:
      kpv.setCounterBanner2SingleColor(true);
      kpv.setCounterBanner2SingleColor((Integer) value);
      break;

    case 4285:
      kpv.setCounterOther1BlackWhite(true);
      kpv.setCounterOther1BlackWhite((Integer) value);
      break;
    case 4286:
      kpv.setCounterOther1FullColor(true);
      kpv.setCounterOther1FullColor((Integer) value);
      break;
    case 4287:
      kpv.setCounterOther1FullColorL1(true);
      kpv.setCounterOther1FullColorL1((Integer) value);
      break;
    case 4288:
      kpv.setCounterOther1FullColorL2(true);
      kpv.setCounterOther1FullColorL2((Integer) value);
      break;
    case 4289:
      kpv.setCounterOther1FullColorL3(true);
      kpv.setCounterOther1FullColorL3((Integer) value);
      break;
    case 4290:
      kpv.setCounterOther1SingleColor(true);
      kpv.setCounterOther1SingleColor((Integer) value);
      break;

    case 4291:
      kpv.setCounterOther2BlackWhite(true);
      kpv.setCounterOther2BlackWhite((Integer) value);
      break;
    case 4292:
      kpv.setCounterOther2FullColor(true);
      kpv.setCounterOther2FullColor((Integer) value);
      break;
    case 4293:
      kpv.setCounterOther2FullColorL1(true);
      kpv.setCounterOther2FullColorL1((Integer) value);
      break;
    case 4294:
      kpv.setCounterOther2FullColorL2(true);
      kpv.setCounterOther2FullColorL2((Integer) value);
      break;
    case 4295:
      kpv.setCounterOther2FullColorL3(true);
      kpv.setCounterOther2FullColorL3((Integer) value);
      break;
    case 4296:
      kpv.setCounterOther2SingleColor(true);
      kpv.setCounterOther2SingleColor((Integer) value);
      break;

    // Plain string fields from here on store null as null, unlike the null-tolerant branches such
    // as 5005 or 5010 that keep the old value.
    case 5001:
      kpv.setDeviceStatus((String) value);
      break;
    case 5002:
      kpv.setSysLocation((String) value);
      break;
    case 5003:
      kpv.setModelName((String) value);
      break;
    case 5004:
      kpv.setBasedModelName((String) value);
      break;
    case 5005:
      // Print speed must be an Integer. Null leaves the previous speed, so this field cannot be
      // cleared through setProperty.
      if (value != null) {
        kpv.setPrintSpeed((Integer) value);
      }
      break;
    case 5006:
      kpv.setColorMono((String) value);
      break;
    case 5007:
      // A Vector value gives only its first element. An empty Vector throws
      // ArrayIndexOutOfBoundsException from get(0).
      if (value instanceof Vector) {
        // Elements after the first are ignored, and a non-String first element throws
        // ClassCastException before anything is stored.
        Vector row = (Vector) value;
        String s = (String) row.get(0);
        kpv.setStapler(s);
      } else {
        // A plain String or null is stored directly, so null clears the stapler value.
        kpv.setStapler((String) value);
      }
      break;
    case 5008:
      kpv.setPunch((String) value);
      break;
    case 5009:
      kpv.setDuplexer((String) value);
      break;
    case 5010:
      if (value != null) {
        // Accepts any value whose toString() is a decimal long, so both Number and String values
        // work, and other text throws NumberFormatException. A null value keeps the previous
        // value.
        kpv.setMemory(Long.valueOf(value.toString()));
      }
      break;
    case 5011:
      kpv.setHardDisk((String) value);
      break;
    case 5012:
      kpv.setSerialNumber((String) value);
      break;
    case 5013:
      kpv.setAssetNumber((String) value);
      break;
    case 5014:
      kpv.setSystemFirmware((String) value);
      break;
    case 5015:
      kpv.setEngineVersion((String) value);
      break;
    case 5016:
      kpv.setMacAddress((String) value);
      break;
    case 5017:
      if (value != null) {
        // Same parsing as memory: a Long 3600 and the text "3600" both store 3600, and null keeps
        // the previous uptime.
        kpv.setSysUpTime(Long.valueOf(value.toString()));
      }
      break;
    case 5019:
      kpv.setNicVersion((String) value);
      break;
    case 5021:
      kpv.setHostName((String) value);
      break;
    case 5022:
      kpv.setEcoPrint((String) value);
      break;
    case 5024:
      kpv.setKir((String) value);
      break;
    case 5025:
      // Copy counts raise their changed flags like the counters, so a null value still marks them
      // changed.
      kpv.setCopiesChanged(true);
      kpv.setCopies((Integer) value);
      break;
    case 5026:
      kpv.setMaxCopyCountChanged(true);
      kpv.setMaxCopyCount((Integer) value);
      break;
    case 5028:
      kpv.setDuplexMode((String) value);
      break;
    case 5029:
      kpv.setBuzzer((String) value);
      break;
    case 5030:
      // Same first-element rule as the stapler. A null value keeps the previous timer.
      if (value instanceof Vector) {
        Vector row = (Vector) value;
        // A non-Integer first element throws ClassCastException, and an empty Vector throws from
        // get(0); both happen before anything is stored.
        Integer timer = (Integer) row.get(0);
        kpv.setSleepTimer(timer);
      } else if (value != null) {
        // A non-Integer value throws ClassCastException. Unlike the stapler, null does not clear
        // the timer.
        kpv.setSleepTimer((Integer) value);
      }
      break;
    case 5031:
      kpv.setAutoSleep((String) value);
      break;
    case 5032:
      kpv.setPanelLock((String) value);
      break;
    case 5033:
      if (value != null) {
        // A String sets the name, an Integer sets the numeric input instead, and any other type is
        // stored as a name through its toString().
        if ((value instanceof String)) {
          kpv.setDefaultInputName((String) value);
        } else if (value instanceof Integer) {
          kpv.setDefaultInput((Integer) value);
        } else {
          // For example, a Long 2 is stored as the name "2", not as the numeric input.
          kpv.setDefaultInputName(value.toString());
        }
      }
      break;
    case 5035:
      if (value != null) {
        if ((value instanceof String)) {
          kpv.setOperationPanelLangName((String) value);
        } else if (value instanceof Integer) {
          kpv.setOperationPanelLang((Integer) value);
        } else {
          // As with 5033, a Long 3 becomes the name "3"; only a true Integer reaches the numeric
          // language setter.
          kpv.setOperationPanelLangName(value.toString());
        }
      }
      break;
    case 5036:
      // Page counts follow the counter pattern: the flag is raised first, then the Integer value
      // is stored, null included.
      kpv.setPageCountChanged(true);
      kpv.setPageCount((Integer) value);
      break;
    case 5037:
      kpv.setMonochromePageCountChanged(true);
      kpv.setMonochromePageCount((Integer) value);
      break;
    case 5038:
      kpv.setSingleColorPageCountChanged(true);
      kpv.setSingleColorPageCount((Integer) value);
      break;
    case 5039:
      kpv.setFullColorPageCountChanged(true);
      kpv.setFullColorPageCount((Integer) value);
      break;
    case 5040:
      kpv.setEquipmentId((String) value);
      break;
    case 5041: {
      // The braces give brandName its own scope inside the switch. The cast means a non-String
      // value throws ClassCastException.
      String brandName = (String)value;
      // Only a case-insensitive match of the literal is turned into upper case. Every other brand,
      // including null, is stored as given.
      if (brandName != null && "galmerio".equalsIgnoreCase(brandName)) {
        // For example, "Galmerio" is stored as "GALMERIO", while "Galmerio Inc" is stored
        // unchanged because it is not an exact match.
        brandName = brandName.toUpperCase();
      }
      kpv.setBrandName( brandName );
      break;
    }
    case 5043:
      kpv.setDocumentProcessor((String) value);
      break;
    case 5046:
      // Unlike 5033, only a String is accepted here, and null keeps the previous name.
      if (value != null) {
        kpv.setDefaultInputName((String) value);
      }
      break;
    case 5047:
      if (value != null) {
        // Null keeps the previous panel language name, and a non-String value throws
        // ClassCastException.
        kpv.setOperationPanelLangName((String) value);
      }
      break;
    case 5048:
      kpv.setScanSystemFirmware((String) value);
      break;
    case 5049:
      kpv.setPanelFirmware((String) value);
      break;
    case 5050:
      kpv.setSysName((String) value);
      break;
    case 5101:
      kpv.setCounterPrintedCopierTotalChanged(true);
      kpv.setCounterPrintedCopierTotal((Integer) value);
      break;
    case 5102:
      kpv.setCounterPrintedPrinterTotalChanged(true);
      kpv.setCounterPrintedPrinterTotal((Integer) value);
      break;
    case 5103:
      kpv.setCounterPrintedFaxTotalChanged(true);
      kpv.setCounterPrintedFaxTotal((Integer) value);
      break;
    case 5104:
      kpv.setCounterPrintedDuplexTotalChanged(true);
      kpv.setCounterPrintedDuplexTotal((Integer) value);
      break;
    case 5105:
      kpv.setCounterScannedTotalChanged(true);
      kpv.setCounterScannedTotal((Integer) value);
      break;
    case 5106:
      kpv.setCounterScannedCopierChanged(true);
      kpv.setCounterScannedCopier((Integer) value);
      break;
    case 5107:
      kpv.setCounterScannedOtherChanged(true);
      kpv.setCounterScannedOther((Integer) value);
      break;
    case 5113:
      // Paper size counter vectors are matched by position against the names from property 6500.
      // If 6500 has not been set yet, these values are dropped.
      setPaperSizeCounters(kpv, CountersManager.CounterType.TOTAL, (Vector) value);
      break;
    case 5117:
      // a "GALMERIO" value never overrides the brand name
      if (value != null && !((String) value).isEmpty() && !"GALMERIO".equalsIgnoreCase((String) value)) {
        kpv.setBrandName((String) value);
      }
      break;
    case 5118:
      kpv.setCounterScannedFaxChanged(true);
      kpv.setCounterScannedFax((Integer) value);
      break;

    case 5144:
      kpv.setCounterPrintedTotalFullColorHighChanged(true);
      kpv.setCounterPrintedTotalFullColorHigh((Integer) value);
      break;
    case 5145:
      kpv.setCounterPrintedTotalFullColorMiddleChanged(true);
      kpv.setCounterPrintedTotalFullColorMiddle((Integer) value);
      break;
    case 5146:
      if (value instanceof Vector) {
        // The changed flag is raised before the first element is read, so a Vector that is empty
        // or holds a non-Integer first element leaves the flag set while the value stays as it
        // was.
        kpv.setCounterPrintedTotalFullColorLowChanged(true);
        Vector vector = (Vector) value;
        // A Vector gives its first element, and an Integer or null is stored directly. Any other
        // type leaves both the value and its changed flag untouched.
        kpv.setCounterPrintedTotalFullColorLow((Integer)vector.get(0));
      } else if (value instanceof Integer) {
        kpv.setCounterPrintedTotalFullColorLowChanged(true);
        kpv.setCounterPrintedTotalFullColorLow((Integer) value);
      }
      else if (value == null) {
        kpv.setCounterPrintedTotalFullColorLowChanged(true);
        kpv.setCounterPrintedTotalFullColorLow(null);
      }
      break;
      /*
       * Paper Sizes
       */
    case 5166:
      // Each of these cases maps one whole vector onto the CountersManager accessors for that
      // counter type, and 5113 does the same for TOTAL.
      setPaperSizeCounters(kpv, CountersManager.CounterType.FULL_COLOR_LEVEL_1, (Vector) value); //set paper sizes counter
      break;
    case 5167:
      setPaperSizeCounters(kpv, CountersManager.CounterType.FULL_COLOR_LEVEL_2, (Vector) value); //set paper sizes counter
      break;
    case 5168:
      setPaperSizeCounters(kpv, CountersManager.CounterType.FULL_COLOR_LEVEL_3, (Vector) value); //set paper sizes counter
      break;
      /*
       * Functions
       */
    case 5169:
      // Function counter vectors are positional: element 0 is function type 1, element 1 is type
      // 2, and so on.
      setFunctionCounters(kpv, CountersManager.CounterType.FULL_COLOR_LEVEL_1, (Vector) value);
      break;

    case 5170:
      setFunctionCounters(kpv, CountersManager.CounterType.FULL_COLOR_LEVEL_2, (Vector) value);
      break;
    case 5171:
      setFunctionCounters(kpv, CountersManager.CounterType.FULL_COLOR_LEVEL_3, (Vector) value);
      break;
      /*
       * Paper Sizes
       */
    case 5175:
      // The black and white, full colour and single colour paper size vectors use the same name
      // list from 6500 as the TOTAL and colour level vectors.
      setPaperSizeCounters(kpv, CountersManager.CounterType.BLACK_WHITE, (Vector) value);
      break;
    case 5176:
      setPaperSizeCounters(kpv, CountersManager.CounterType.FULL_COLOR, (Vector) value);
      break;
    case 5177:
      setPaperSizeCounters(kpv, CountersManager.CounterType.SINGLE_COLOR, (Vector) value);
      break;
      /*
       * Functions
       */
    case 5178:
      // Function counter vectors need no name list, so they are applied even when 6500 was never
      // set.
      setFunctionCounters(kpv, CountersManager.CounterType.BLACK_WHITE, (Vector) value);
      break;
    case 5179:
      setFunctionCounters(kpv, CountersManager.CounterType.FULL_COLOR, (Vector) value);
      break;
    case 5180:
      setFunctionCounters(kpv, CountersManager.CounterType.SINGLE_COLOR, (Vector) value);
      break;

    case 5185:
      // Duplex and combine counters follow the flag-then-value pattern, null included.
      kpv.setCounterDuplex1sidedChanged(true);
      kpv.setCounterDuplex1sided((Integer) value);
      break;
    case 5186:
      kpv.setCounterDuplex2sidedChanged(true);
      kpv.setCounterDuplex2sided((Integer) value);
      break;
    case 5187:
      kpv.setCounterDuplexTotalChanged(true);
      kpv.setCounterDuplexTotal((Integer) value);
      break;
    case 5188:
      kpv.setCounterCombineNoneChanged(true);
      kpv.setCounterCombineNone((Integer) value);
      break;
    case 5189:
      kpv.setCounterCombine2in1Changed(true);
      kpv.setCounterCombine2in1((Integer) value);
      break;
    case 5190:
      kpv.setCounterCombine4in1Changed(true);
      kpv.setCounterCombine4in1((Integer) value);
      break;
    case 5191:
      kpv.setCounterCombineTotalChanged(true);
      kpv.setCounterCombineTotal((Integer) value);
      break;
    case 5311:
      if (value == null) {
        // Null is stored as an empty string, so getProperty returns "" for these fields either
        // way.
        kpv.setFaxPort1Firmware("");
      } else {
        kpv.setFaxPort1Firmware((String) value);
      }
      break;
    case 5312:
      if (value == null) {
        kpv.setFaxPort2Firmware("");
      } else {
        kpv.setFaxPort2Firmware((String) value);
      }
      break;
    case 5317:
      if (value == null) {
        kpv.setBrowserFirmware("");
      } else {
        kpv.setBrowserFirmware((String) value);
      }
      break;
    case 5344:
      kpv.setProdLinePlatFormFirmware((String) value);
      break;
    case 5345:
      kpv.setExtServicePlatFormFirmware((String) value);
      break;
    case 5346:
      kpv.setCommonBasicAppFirmware((String) value);
      break;
    case 5347:
      kpv.setSystemSetAppFirmware((String) value);
      break;
    case 5348:
      kpv.setMaintenaceAppFirmware((String) value);
      break;
    case 5349:
      kpv.setCopyAppFirmware((String) value);
      break;
    case 5350:
      kpv.setPrintAppFirmware((String) value);
      break;
    case 5351:
      kpv.setSendAppFirmware((String) value);
      break;
    case 5352:
      kpv.setBoxAppFirmware((String) value);
      break;
    case 5353:
      kpv.setFaxAppFirmware((String) value);
      break;
    case 5354:
      kpv.setWebpageAppFirmware((String) value);
      break;
    case 5355:
      kpv.setAuthAppFirmware((String) value);
      break;
    case 5356:
      kpv.setServiceCooperationAppFirmware((String) value);
      break;
    case 5358:
      kpv.setPackageVersionFirmware((String) value);
      break;
    case 5359:
      kpv.setPanelControlAppFirmware((String) value);
      break;
    case 5361:
      kpv.setExternalPrintAppFirmware((String) value);
      break;
    case 5362:
      kpv.setHomeAppFirmware((String) value);
      break;
    case 6331:
      kpv.setAvailableBoxType((String) value);
      break;
    case 6500:
      // paper size names used to map the paper size counter vectors
      if (value != null) {
        // Only the reference is kept, so every later paper size call reads this same Vector
        // object. A null value leaves the earlier names in place.
        paperSizeNameVector = (Vector) value;
      }
      break;
    case 8005:
      // Every value is turned into a String, so Integer 42 is stored as "42". Null clears the
      // code.
      if (value == null) {
        kpv.setAlertCode(null);
      } else if (value instanceof String) {
          kpv.setAlertCode((String) value);
      } else if (value instanceof Integer) {
        // Integer 42 and the String "42" end up the same, and this branch gives the same result as
        // the general toString branch below.
        kpv.setAlertCode(((Integer)value).toString());
      } else {
        kpv.setAlertCode(value.toString());
      }
      break;
    case 60000:
      if (value == null) {
        // The 60000-range ids store an empty string for null, just like 5311, so these fields read
        // back the same with or without the substitution in getProperty.
        kpv.setHypasEmbApi("");
      } else {
      kpv.setHypasEmbApi((String)value);
      }
      break;
    case 60018:
      if (value == null) {
        kpv.setConnectionMode("");
      } else {
        kpv.setConnectionMode((String)value);
      }
      break;
    case 60032:
      if (value == null) {
        kpv.setDeviceRegistrationStatus("");
      } else {
        kpv.setDeviceRegistrationStatus((String)value);
      }
      break;
    case 60183:
      if (value == null) {
        kpv.setRemoteServicesEnabled("");
      } else {
        kpv.setRemoteServicesEnabled((String)value);
      }
      break;
    }
  }

  /**
   * Fills one counter type's paper size counters from a positional vector of strings. Entry i of
   * values belongs to name i of paperSizeNameVector. Values beyond the last name are ignored, and
   * names with no value or a blank name are skipped. Without names nothing is set, and the passed
   * vector is then left as it was.
   */
  private void setPaperSizeCounters(Printer printer, CountersManager.CounterType counterType, Vector values) {
    // Nothing is set when either the names list or the value vector is null.
    if (paperSizeNameVector == null || values == null) {
      return;
    }
    // Both sizes are read once before the loop, and the loop is driven by the names, not the
    // values.
    int nameSize = paperSizeNameVector.size();
    int valueSize = values.size();
    String value;
    // Declared outside the loop but reset before each entry that has a value, so one entry's
    // number never carries over to the next.
    Integer valueInt = null;
    for (int i = 0; i < nameSize; i++) {
      try {
        // A non-String name throws ClassCastException, which the outer catch logs, so only that
        // position is skipped.
        String name = (String) paperSizeNameVector.get(i);
        // Names are trimmed and lower-cased before lookup, so " A4 " and "a4" match the same size.
        if (name != null && name.trim().length() >= 1) {
          name = name.trim().toLowerCase();
          // value only feeds the error log for a missing accessor, and it is overwritten before
          // that log can run.
          value = "";
          if (i < valueSize) {
            valueInt = null;
            value = (String) values.get(i);
            // Empty or null text, and any negative number, is stored as null rather than as a
            // count, so "-1" sets the counter to null. Non-numeric text throws
            // NumberFormatException into the outer catch, so that size is skipped and the loop
            // goes on.
            if (value != null && value.length() > 0) {
              // Example with names "A4", "Letter" and "Legal" and values "120" and "-1", assuming
              // each name maps to a size: A4 is set to 120, Letter to null because -1 is negative,
              // and Legal is not touched because there is no third value.
              valueInt = Integer.valueOf(value);
              if (valueInt != null && valueInt.intValue() < 0) {
                valueInt = null;
              }
            }
            CountersManager.PaperSize paperSize = null;
            try {
              // The lookup uses the trimmed, lower-cased name. An unsupported name throws
              // InvalidParameterException, which is logged, and continue then jumps to the next
              // position.
              paperSize = CountersManager.PaperSize.getPaperSize(name);
            } catch (InvalidParameterException ipex) {
              LOG.error("setPaperSizeCounters: [" + printer.getMoId() + "|" + printer.getModelName() + "] Not Supported PaperSize: " + name);
              continue;
            }
            // A null size, unlike an exception, is skipped without logging.
            if (paperSize != null) {
              CountersManager.CounterAccessor counterAccessor = counterType.getCounterAccessor(paperSize);
              if (counterAccessor == null) {
                LOG.error("setPaperSizeCounters: [" + printer.getMoId() + "|" + printer.getModelName() + "] CounterAccessor is NULL " + counterType + " type and " + name
                    + " paper, value: " + value);
              } else {
                // valueInt is null for empty, null or negative text, so the accessor may be asked
                // to store null.
                counterAccessor.setValue(printer, valueInt);
              }
            }
          }
        }
      } catch (Exception ex) {
        // Failures are caught per entry, so one bad entry cannot stop the rest.
        LOG.error("setPaperSizeCounters: " + ex.getMessage(), ex);
      }
    }
    // Clears the caller's vector, so the same Vector holds nothing after this call.
    values.clear();
  }
  
  /**
   * Fills one counter type's function counters from a positional vector of strings. Index i maps
   * to FunctionType i + 1, so values[2] sets function type 3.
   */
  private void setFunctionCounters(Printer printer, CountersManager.CounterType counterType, Vector values) {
    if (values == null) { // just to avoid NPE
      return;
    }
    // Unlike paper sizes, no name list is needed, and every element is visited however long the
    // vector is.
    for (int i = 0; i < values.size(); i++) {
      try {
        // A non-String element throws ClassCastException, which the outer catch logs before the
        // loop moves on, leaving that counter untouched.
        String valueStr = (String) values.get(i);
        // An empty string leaves that counter untouched. A null element is not equal to "", so it
        // reaches the parse below, fails, and is stored as null.
        if (!"".equals(valueStr)) {
          Integer value = null;
          try {
            // Negative numbers are kept as they are, so "-1" stores -1, whereas
            // setPaperSizeCounters turns negatives into null.
            value = Integer.valueOf(valueStr);
          } catch (Exception e) {
            // an unparsable value is logged and stored as null
            LOG.error(MessageFormat.format("Cannot parse value: {0}", valueStr), e);
          }
          // For values "10", "" and "x", assuming function types 1 to 3 exist: type 1 gets 10,
          // type 2 is untouched, and type 3 gets null after the parse of "x" fails and is logged.
          CountersManager.FunctionType functionType = CountersManager.FunctionType.getFunctionType(i + 1);
          // Function types or accessors without a mapping are skipped silently.
          if (functionType != null) {
            CountersManager.CounterAccessor counterAccessor = counterType.getCounterAccessor(functionType);
            if (counterAccessor != null) {
              counterAccessor.setValue(printer, value);
            }
          }
        }
      } catch (Exception ex) {
        // Exceptions from the accessor lookup or its setter are logged per index, and the loop
        // goes on.
        LOG.error("setFunctionCounters: " + ex.getMessage(), ex);
      }
    }
    // Consumes the vector, as setPaperSizeCounters does.
    values.clear();
  }

  /**
   * Inserts the working Printer as a new managed object through a DTO wrapper. On failure it
   * returns an error text beginning "addObject: mop: ", and on success an empty string, so callers
   * test for the empty string. Only a successful insert counts toward devices and the progress
   * log.
   */
  @Override
  public String addObject() {

    DeviceManagementDTO dto = new DeviceManagementDTO(kpv);
    try {
      mop.addObject(dto);
    } catch (Exception ex) {
      LOG.error("addObject: mop: " + ex.getMessage(), ex);
      return ("addObject: mop: " + ex.getMessage());
    }

    // Counted after the proxy call, so a failed insert neither advances the count nor logs
    // progress.
    devices++;
    // The first device opens the timing window, so startTime is already set when devices reaches
    // 100.
    if (devices == 1) {
      // The current time becomes the start of the first window, so the 100th add reports the time
      // from the 1st to the 100th add.
      Calendar endTime = Calendar.getInstance();
      LOG_POLLING.info("PrimaryHandler", "Started discovering...");
      LOG.info("Started discovering...");
      startTime = endTime;
    }
    // Every hundredth device logs the whole seconds spent on that batch and starts a new window.
    // The 200th add, for example, logs "Discovered 101 to 200 devices in N seconds", N being the
    // seconds since the 100th add, with integer division truncating.
    if ((devices%100) == 0) {
      Calendar endTime = Calendar.getInstance();
      // devices - 99 is the first number in the batch, so at 300 the message reads 201 to 300. The
      // millisecond difference is divided by 1000, so 59999 ms prints as 59 seconds.
      long sec = (endTime.getTimeInMillis()-startTime.getTimeInMillis())/1000;
      LOG_POLLING.info("PrimaryHandler", "Discovered " + (devices-99) + " to " + devices + " devices in " + sec + " seconds");
      LOG.info("Discovered " + (devices-99) + " to " + devices + " devices in " + sec + " seconds");
      startTime = endTime;
    } else {
      // Adds that are not a multiple of 100, including the very first, log a running count
      // instead.
      LOG_POLLING.info("PrimaryHandler", "Discovering... " + devices + " devices");
      LOG.info("Discovering... " + devices + " devices");
    }
    return ("");
  }

  /**
   * Pushes the working Printer to the proxy as it stands. It returns an empty string whether or
   * not the call succeeded, so a proxy failure shows only in the log, and the Printer is left as
   * it was.
   */
  @Override
  public String updateObject() {

    try {
      mop.updateObject(kpv);
    } catch (Exception ex) {
      LOG.error("updateObject: mop: " + ex.getMessage(), ex);
    }
    return ("");
  }

  /**
   * Asks the proxy to delete the managed object matching the working Printer. The Printer is kept
   * afterwards, and the result is an empty string whether or not the delete worked.
   */
  @Override
  public String deleteObject() {

    try {
      mop.deleteObject(kpv);
    } catch (Exception ex) {
      LOG.error("deleteObject: mop: " + ex.getMessage(), ex);
    }
    return ("");
  }

  @Override
  public String getObject() {

    // Without a MOID there is no key to look up, so the current Printer is kept. A found object
    // replaces the working Printer and discards any values set on it. On a miss or an error the
    // current one stays, and both paths return null.
    if (kpv.getMoId() != null && !"".equals(kpv.getMoId())) {
      Printer tmpkpv = null;

      try {
        // The working Printer serves as the lookup key. A result that is not a Printer throws
        // ClassCastException inside the try, so it is logged and treated as a miss.
        tmpkpv = (Printer) mop.getObject(kpv);
      } catch (Exception ex) {
        LOG.error("getObject: mop: " + ex.getMessage(), ex);
      }
      if (tmpkpv != null) {
        kpv = tmpkpv;
        return (null);
      }
    }
    return (null);
  }

  /**
   * Accepts and ignores the parent, so a handler of this class keeps no link to one.
   */
  @Override
  public void setParent(PropertyHandler parentHandler) {
    // nothing
  }

  private String makeIpAddressForSorting(String ipAddress) {

    if (ipAddress == null) {
      return (null);
    }

    InetAddress ipnet;
    try {
      // A host name rather than a literal address is resolved here, which can block on a DNS
      // lookup.
      ipnet = InetAddress.getByName(ipAddress);
    } catch (UnknownHostException e) {
      return null;
    }
    if(ipnet instanceof Inet6Address){
      // strip the zone index ("%...") from the IPv6 host address
      String formattedIP = ipnet.getHostAddress();
      // indexOf gives -1 when there is no zone index, and the address is then returned whole.
      int pos = formattedIP.indexOf("%");
      if(pos> -1 ){
        formattedIP = formattedIP.substring(0, pos);
      }
      // IPv6 keys keep the InetAddress text form, e.g. "fe80:0:0:0:0:0:0:1", without any padding.
      return formattedIP;
    }

    // The original text is split, not the resolved address, so a dotted host name with other than
    // four parts returns null.
    String[] ip = ipAddress.split("\\.");

    if (ip.length == 4) {
      return (padStringLeft(ip[0], 3 - ip[0].length(), '0') + "." + padStringLeft(ip[1], 3 - ip[1].length(), '0') + "." + padStringLeft(ip[2], 3 - ip[2].length(), '0') + "."
          + padStringLeft(ip[3], 3 - ip[3].length(), '0'));
    }
    return (null);
  }

  /**
   * Prepends n copies of c. An n of zero or less returns s unchanged, so octets already three
   * digits long are kept as they are; ("7", 2, '0') gives "007".
   */
  private String padStringLeft(String s, int n, char c) {

    // Each insert at position 0 adds one character to the front of the prefix. A null s throws
    // NullPointerException from the StringBuffer constructor.
    StringBuffer str = new StringBuffer(s);
    if (n > 0) {
      for (int i = 0; i < n; i++) {
        str.insert(0, c);
      }
    }
    return (str.toString());
  }

  /**
   * Starts a fresh Printer that keeps only the MOID, so every other field, the network and all
   * changed flags return to the Printer's defaults. The MOID is read before the swap, and the
   * paper size names in this handler are untouched. A null MOID is copied as null, without the
   * check that setProperty id 1 applies.
   */
  @Override
  public void clean() {
    String moid = kpv.getMoId();
    kpv = new Printer();
    kpv.setMoId(moid);
  }

  /**
   * Replaces the working Printer directly, so later setProperty calls change the passed object.
   */
  public void setGalmerioPrinterValue(Printer kpv) {
    // The field is simply assigned, with no copy and no null check, so the caller and this handler
    // then share one Printer object.
    this.kpv = kpv;
  }

}
