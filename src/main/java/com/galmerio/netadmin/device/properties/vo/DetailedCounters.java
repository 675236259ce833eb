/*
 * Holds a device's detailed usage counters as a flat, serializable value object. It has three
 * counter groups named copier, printer and fax, and fifteen groups named by paper size or by
 * banner and other prefixes, each with the same six colour-mode slots. Every counter is an untyped
 * Object that stays null until a caller stores something; the class never converts or sums these
 * values and only tests them against null. Three boolean flags are set separately by the caller,
 * and one method, isDetailedCountersSupported, combines two of them. The per-group
 * isXCountersSupported methods instead derive support from the counters themselves, returning true
 * once any slot of that group is non-null.
 */
package com.galmerio.netadmin.device.properties.vo;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written and read back with standard Java serialization.
 * Writing only succeeds if every non-null value placed in the Object fields is itself
 * serializable; otherwise it throws NotSerializableException. There is no explicit constructor, so
 * a new instance starts with all three flags false and every counter null.
 */
public class DetailedCounters implements Serializable {

    /**
     * Fixed stream version identifier for serialized instances. Keeping it unchanged when fields
     * are added lets previously stored instances still deserialize, with the new fields left at
     * their defaults. Changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6597678150103946018L;

    /**
     * Capability flag the caller sets through setDetailedFullColorSupported; it defaults to false.
     * Only its own getter reads it, so it does not influence isDetailedCountersSupported or any
     * per-group check. The field keeps its is prefix, but the bean accessors are
     * isDetailedFullColorSupported and setDetailedFullColorSupported.
     */
    private boolean isDetailedFullColorSupported = false;
    
    /**
     * Declared flag for the paper-size groups, default false. It is not kept in step with the
     * counter fields: setting a4BlackWhite leaves it false, and setting it true does not make
     * isA4CountersSupported return true. Within the class, only isDetailedCountersSupported reads
     * it.
     */
    private boolean paperSizeCountersSupported = false;
    
    /**
     * Declared flag for the copier, printer and fax groups, default false. It is independent of
     * their fields in the same way, and isDetailedCountersSupported ORs it with
     * paperSizeCountersSupported.
     */
    private boolean functionCountersSupported = false;
    
    //Function Counters
    private Object copierBlackWhite;
    /**
     * Each function prefix carries the same six slots in this order: BlackWhite, FullColor,
     * FullColorL1 to FullColorL3, and SingleColor. All are Object and start null. Support for
     * these groups is read from functionCountersSupported or by testing each getter for null.
     */
    private Object copierFullColor;
    private Object copierFullColorL1;
    private Object copierFullColorL2;
    private Object copierFullColorL3;
    private Object copierSingleColor;
    
    /**
     * Printer slots mirror the copier slots one for one, so any slot added to one function group
     * should be added to the others to keep the layout uniform.
     */
    private Object printerBlackWhite;
    private Object printerFullColor;
    private Object printerFullColorL1;
    private Object printerFullColorL2;
    private Object printerFullColorL3;
    private Object printerSingleColor;
    
    private Object faxBlackWhite;
    private Object faxFullColor;
    private Object faxFullColorL1;
    private Object faxFullColorL2;
    private Object faxFullColorL3;
    private Object faxSingleColor;
    
    //PaperSize Counters
    private Object a3BlackWhite;
    /**
     * Paper-size groups use the same six-slot layout in the same order, and each
     * isXCountersSupported method tests every slot of its prefix. A slot added to a group needs
     * its field, getter, setter and a clause in that group's check; otherwise the check ignores
     * it.
     */
    private Object a3FullColor;
    private Object a3FullColorL1;
    private Object a3FullColorL2;
    private Object a3FullColorL3;
    private Object a3SingleColor;
    
    private Object a4BlackWhite;
    private Object a4FullColor;
    private Object a4FullColorL1;
    private Object a4FullColorL2;
    private Object a4FullColorL3;
    private Object a4SingleColor;
    
    private Object a5BlackWhite;
    private Object a5FullColor;
    private Object a5FullColorL1;
    private Object a5FullColorL2;
    private Object a5FullColorL3;
    private Object a5SingleColor;
    
    private Object b4BlackWhite;
    private Object b4FullColor;
    private Object b4FullColorL1;
    private Object b4FullColorL2;
    private Object b4FullColorL3;
    private Object b4SingleColor;
    
    private Object b5BlackWhite;
    private Object b5FullColor;
    private Object b5FullColorL1;
    private Object b5FullColorL2;
    private Object b5FullColorL3;
    private Object b5SingleColor;
    
    private Object folioBlackWhite;
    private Object folioFullColor;
    private Object folioFullColorL1;
    private Object folioFullColorL2;
    private Object folioFullColorL3;
    private Object folioSingleColor;
    
    private Object ledgerBlackWhite;
    private Object ledgerFullColor;
    private Object ledgerFullColorL1;
    private Object ledgerFullColorL2;
    private Object ledgerFullColorL3;
    private Object ledgerSingleColor;
    
    private Object legalBlackWhite;
    private Object legalFullColor;
    private Object legalFullColorL1;
    private Object legalFullColorL2;
    private Object legalFullColorL3;
    private Object legalSingleColor;
    
    private Object letterBlackWhite;
    private Object letterFullColor;
    private Object letterFullColorL1;
    private Object letterFullColorL2;
    private Object letterFullColorL3;
    private Object letterSingleColor;
    
    private Object statementBlackWhite;
    private Object statementFullColor;
    private Object statementFullColorL1;
    private Object statementFullColorL2;
    private Object statementFullColorL3;
    private Object statementSingleColor;
    
    /**
     * The banner1 and banner2 groups are separate sets of six slots. isBanner1CountersSupported
     * and isBanner2CountersSupported each look only at their own set.
     */
    private Object banner1BlackWhite;
    private Object banner1FullColor;
    private Object banner1FullColorL1;
    private Object banner1FullColorL2;
    private Object banner1FullColorL3;
    private Object banner1SingleColor;

    private Object banner2BlackWhite;
    private Object banner2FullColor;
    private Object banner2FullColorL1;
    private Object banner2FullColorL2;
    private Object banner2FullColorL3;
    private Object banner2SingleColor;

    /**
     * The other group has the same six slots, with its accessors placed after the per-group
     * checks. isOther1CountersSupported and isOther2CountersSupported do not read these six
     * fields.
     */
    private Object otherBlackWhite; 
    private Object otherFullColor; 
    private Object otherFullColorL1; 
    private Object otherFullColorL2; 
    private Object otherFullColorL3; 
    private Object otherSingleColor; 
    
    /**
     * The other1 slots feed isOther1CountersSupported and nothing else in the class.
     */
    private Object other1BlackWhite; 
    private Object other1FullColor; 
    private Object other1FullColorL1; 
    private Object other1FullColorL2; 
    private Object other1FullColorL3; 
    private Object other1SingleColor; 
    
    /**
     * The other2 slots feed isOther2CountersSupported and nothing else in the class.
     */
    private Object other2BlackWhite; 
    private Object other2FullColor; 
    private Object other2FullColorL1; 
    private Object other2FullColorL2; 
    private Object other2FullColorL3; 
    private Object other2SingleColor; 
    
    /**
     * Every counter accessor pair below plainly reads and writes one field. The setter keeps the
     * given reference as is, with no type check or validation. Passing null clears the slot, which
     * can turn a group's isXCountersSupported result back to false when no other slot of that
     * group is set.
     */
    public Object getCopierBlackWhite() {
        return copierBlackWhite;
    }
    /**
     * For example, setCopierBlackWhite(5L) followed by getCopierBlackWhite() returns the same Long
     * reference. A String or any other object is accepted just as well, since the field is Object.
     */
    public void setCopierBlackWhite(Object copierBlackWhite) {
        this.copierBlackWhite = copierBlackWhite;
    }
    public Object getCopierFullColor() {
        return copierFullColor;
    }
    public void setCopierFullColor(Object copierFullColor) {
        this.copierFullColor = copierFullColor;
    }
    public Object getCopierFullColorL1() {
        return copierFullColorL1;
    }
    public void setCopierFullColorL1(Object copierFullColorL1) {
        this.copierFullColorL1 = copierFullColorL1;
    }
    public Object getCopierFullColorL2() {
        return copierFullColorL2;
    }
    public void setCopierFullColorL2(Object copierFullColorL2) {
        this.copierFullColorL2 = copierFullColorL2;
    }
    public Object getCopierFullColorL3() {
        return copierFullColorL3;
    }
    public void setCopierFullColorL3(Object copierFullColorL3) {
        this.copierFullColorL3 = copierFullColorL3;
    }
    public Object getCopierSingleColor() {
        return copierSingleColor;
    }
    public void setCopierSingleColor(Object copierSingleColor) {
        this.copierSingleColor = copierSingleColor;
    }
    /**
     * Printer accessors follow the copier pattern exactly. A getter returns null for any slot that
     * has not been filled or was cleared.
     */
    public Object getPrinterBlackWhite() {
        return printerBlackWhite;
    }
    public void setPrinterBlackWhite(Object printerBlackWhite) {
        this.printerBlackWhite = printerBlackWhite;
    }
    public Object getPrinterFullColor() {
        return printerFullColor;
    }
    public void setPrinterFullColor(Object printerFullColor) {
        this.printerFullColor = printerFullColor;
    }
    public Object getPrinterFullColorL1() {
        return printerFullColorL1;
    }
    public void setPrinterFullColorL1(Object printerFullColorL1) {
        this.printerFullColorL1 = printerFullColorL1;
    }
    public Object getPrinterFullColorL2() {
        return printerFullColorL2;
    }
    public void setPrinterFullColorL2(Object printerFullColorL2) {
        this.printerFullColorL2 = printerFullColorL2;
    }
    public Object getPrinterFullColorL3() {
        return printerFullColorL3;
    }
    public void setPrinterFullColorL3(Object printerFullColorL3) {
        this.printerFullColorL3 = printerFullColorL3;
    }
    public Object getPrinterSingleColor() {
        return printerSingleColor;
    }
    public void setPrinterSingleColor(Object printerSingleColor) {
        this.printerSingleColor = printerSingleColor;
    }
    /**
     * Fax accessors follow the same pattern. Because values are Object, a caller must cast or
     * convert them, and a cast to a type other than the one stored fails with ClassCastException
     * at the caller.
     */
    public Object getFaxBlackWhite() {
        return faxBlackWhite;
    }
    public void setFaxBlackWhite(Object faxBlackWhite) {
        this.faxBlackWhite = faxBlackWhite;
    }
    public Object getFaxFullColor() {
        return faxFullColor;
    }
    public void setFaxFullColor(Object faxFullColor) {
        this.faxFullColor = faxFullColor;
    }
    public Object getFaxFullColorL1() {
        return faxFullColorL1;
    }
    public void setFaxFullColorL1(Object faxFullColorL1) {
        this.faxFullColorL1 = faxFullColorL1;
    }
    public Object getFaxFullColorL2() {
        return faxFullColorL2;
    }
    public void setFaxFullColorL2(Object faxFullColorL2) {
        this.faxFullColorL2 = faxFullColorL2;
    }
    public Object getFaxFullColorL3() {
        return faxFullColorL3;
    }
    public void setFaxFullColorL3(Object faxFullColorL3) {
        this.faxFullColorL3 = faxFullColorL3;
    }
    public Object getFaxSingleColor() {
        return faxSingleColor;
    }
    public void setFaxSingleColor(Object faxSingleColor) {
        this.faxSingleColor = faxSingleColor;
    }
    /**
     * These six A3 accessors read and write exactly the fields that isA3CountersSupported tests.
     * Setting any one of them to a non-null value makes that check true.
     */
    public Object getA3BlackWhite() {
        return a3BlackWhite;
    }
    public void setA3BlackWhite(Object a3BlackWhite) {
        this.a3BlackWhite = a3BlackWhite;
    }
    public Object getA3FullColor() {
        return a3FullColor;
    }
    public void setA3FullColor(Object a3FullColor) {
        this.a3FullColor = a3FullColor;
    }
    public Object getA3FullColorL1() {
        return a3FullColorL1;
    }
    public void setA3FullColorL1(Object a3FullColorL1) {
        this.a3FullColorL1 = a3FullColorL1;
    }
    public Object getA3FullColorL2() {
        return a3FullColorL2;
    }
    public void setA3FullColorL2(Object a3FullColorL2) {
        this.a3FullColorL2 = a3FullColorL2;
    }
    public Object getA3FullColorL3() {
        return a3FullColorL3;
    }
    public void setA3FullColorL3(Object a3FullColorL3) {
        this.a3FullColorL3 = a3FullColorL3;
    }
    public Object getA3SingleColor() {
        return a3SingleColor;
    }
    public void setA3SingleColor(Object a3SingleColor) {
        this.a3SingleColor = a3SingleColor;
    }
    /**
     * The A4 accessors back isA4CountersSupported in the same way. They do not touch
     * paperSizeCountersSupported.
     */
    public Object getA4BlackWhite() {
        return a4BlackWhite;
    }
    public void setA4BlackWhite(Object a4BlackWhite) {
        this.a4BlackWhite = a4BlackWhite;
    }
    public Object getA4FullColor() {
        return a4FullColor;
    }
    public void setA4FullColor(Object a4FullColor) {
        this.a4FullColor = a4FullColor;
    }
    public Object getA4FullColorL1() {
        return a4FullColorL1;
    }
    public void setA4FullColorL1(Object a4FullColorL1) {
        this.a4FullColorL1 = a4FullColorL1;
    }
    public Object getA4FullColorL2() {
        return a4FullColorL2;
    }
    public void setA4FullColorL2(Object a4FullColorL2) {
        this.a4FullColorL2 = a4FullColorL2;
    }
    public Object getA4FullColorL3() {
        return a4FullColorL3;
    }
    public void setA4FullColorL3(Object a4FullColorL3) {
        this.a4FullColorL3 = a4FullColorL3;
    }
    public Object getA4SingleColor() {
        return a4SingleColor;
    }
    public void setA4SingleColor(Object a4SingleColor) {
        this.a4SingleColor = a4SingleColor;
    }
    /**
     * The A5 accessors back isA5CountersSupported.
     */
    public Object getA5BlackWhite() {
        return a5BlackWhite;
    }
    public void setA5BlackWhite(Object a5BlackWhite) {
        this.a5BlackWhite = a5BlackWhite;
    }
    public Object getA5FullColor() {
        return a5FullColor;
    }
    public void setA5FullColor(Object a5FullColor) {
        this.a5FullColor = a5FullColor;
    }
    public Object getA5FullColorL1() {
        return a5FullColorL1;
    }
    public void setA5FullColorL1(Object a5FullColorL1) {
        this.a5FullColorL1 = a5FullColorL1;
    }
    public Object getA5FullColorL2() {
        return a5FullColorL2;
    }
    public void setA5FullColorL2(Object a5FullColorL2) {
        this.a5FullColorL2 = a5FullColorL2;
    }
    public Object getA5FullColorL3() {
        return a5FullColorL3;
    }
    public void setA5FullColorL3(Object a5FullColorL3) {
        this.a5FullColorL3 = a5FullColorL3;
    }
    public Object getA5SingleColor() {
        return a5SingleColor;
    }
    public void setA5SingleColor(Object a5SingleColor) {
        this.a5SingleColor = a5SingleColor;
    }
    /**
     * The B4 accessors back isB4CountersSupported.
     */
    public Object getB4BlackWhite() {
        return b4BlackWhite;
    }
    public void setB4BlackWhite(Object b4BlackWhite) {
        this.b4BlackWhite = b4BlackWhite;
    }
    public Object getB4FullColor() {
        return b4FullColor;
    }
    public void setB4FullColor(Object b4FullColor) {
        this.b4FullColor = b4FullColor;
    }
    public Object getB4FullColorL1() {
        return b4FullColorL1;
    }
    public void setB4FullColorL1(Object b4FullColorL1) {
        this.b4FullColorL1 = b4FullColorL1;
    }
    public Object getB4FullColorL2() {
        return b4FullColorL2;
    }
    public void setB4FullColorL2(Object b4FullColorL2) {
        this.b4FullColorL2 = b4FullColorL2;
    }
    public Object getB4FullColorL3() {
        return b4FullColorL3;
    }
    public void setB4FullColorL3(Object b4FullColorL3) {
        this.b4FullColorL3 = b4FullColorL3;
    }
    public Object getB4SingleColor() {
        return b4SingleColor;
    }
    public void setB4SingleColor(Object b4SingleColor) {
        this.b4SingleColor = b4SingleColor;
    }
    /**
     * The B5 accessors back isB5CountersSupported.
     */
    public Object getB5BlackWhite() {
        return b5BlackWhite;
    }
    public void setB5BlackWhite(Object b5BlackWhite) {
        this.b5BlackWhite = b5BlackWhite;
    }
    public Object getB5FullColor() {
        return b5FullColor;
    }
    public void setB5FullColor(Object b5FullColor) {
        this.b5FullColor = b5FullColor;
    }
    public Object getB5FullColorL1() {
        return b5FullColorL1;
    }
    public void setB5FullColorL1(Object b5FullColorL1) {
        this.b5FullColorL1 = b5FullColorL1;
    }
    public Object getB5FullColorL2() {
        return b5FullColorL2;
    }
    public void setB5FullColorL2(Object b5FullColorL2) {
        this.b5FullColorL2 = b5FullColorL2;
    }
    public Object getB5FullColorL3() {
        return b5FullColorL3;
    }
    public void setB5FullColorL3(Object b5FullColorL3) {
        this.b5FullColorL3 = b5FullColorL3;
    }
    public Object getB5SingleColor() {
        return b5SingleColor;
    }
    public void setB5SingleColor(Object b5SingleColor) {
        this.b5SingleColor = b5SingleColor;
    }
    /**
     * The folio accessors back isFolioCountersSupported. Clearing all six with null makes it false
     * again.
     */
    public Object getFolioBlackWhite() {
        return folioBlackWhite;
    }
    public void setFolioBlackWhite(Object folioBlackWhite) {
        this.folioBlackWhite = folioBlackWhite;
    }
    public Object getFolioFullColor() {
        return folioFullColor;
    }
    public void setFolioFullColor(Object folioFullColor) {
        this.folioFullColor = folioFullColor;
    }
    public Object getFolioFullColorL1() {
        return folioFullColorL1;
    }
    public void setFolioFullColorL1(Object folioFullColorL1) {
        this.folioFullColorL1 = folioFullColorL1;
    }
    public Object getFolioFullColorL2() {
        return folioFullColorL2;
    }
    public void setFolioFullColorL2(Object folioFullColorL2) {
        this.folioFullColorL2 = folioFullColorL2;
    }
    public Object getFolioFullColorL3() {
        return folioFullColorL3;
    }
    public void setFolioFullColorL3(Object folioFullColorL3) {
        this.folioFullColorL3 = folioFullColorL3;
    }
    public Object getFolioSingleColor() {
        return folioSingleColor;
    }
    public void setFolioSingleColor(Object folioSingleColor) {
        this.folioSingleColor = folioSingleColor;
    }
    /**
     * The ledger accessors back isLedgerCountersSupported.
     */
    public Object getLedgerBlackWhite() {
        return ledgerBlackWhite;
    }
    public void setLedgerBlackWhite(Object ledgerBlackWhite) {
        this.ledgerBlackWhite = ledgerBlackWhite;
    }
    public Object getLedgerFullColor() {
        return ledgerFullColor;
    }
    public void setLedgerFullColor(Object ledgerFullColor) {
        this.ledgerFullColor = ledgerFullColor;
    }
    public Object getLedgerFullColorL1() {
        return ledgerFullColorL1;
    }
    public void setLedgerFullColorL1(Object ledgerFullColorL1) {
        this.ledgerFullColorL1 = ledgerFullColorL1;
    }
    public Object getLedgerFullColorL2() {
        return ledgerFullColorL2;
    }
    public void setLedgerFullColorL2(Object ledgerFullColorL2) {
        this.ledgerFullColorL2 = ledgerFullColorL2;
    }
    public Object getLedgerFullColorL3() {
        return ledgerFullColorL3;
    }
    public void setLedgerFullColorL3(Object ledgerFullColorL3) {
        this.ledgerFullColorL3 = ledgerFullColorL3;
    }
    public Object getLedgerSingleColor() {
        return ledgerSingleColor;
    }
    public void setLedgerSingleColor(Object ledgerSingleColor) {
        this.ledgerSingleColor = ledgerSingleColor;
    }
    /**
     * The legal accessors back isLegalCountersSupported.
     */
    public Object getLegalBlackWhite() {
        return legalBlackWhite;
    }
    public void setLegalBlackWhite(Object legalBlackWhite) {
        this.legalBlackWhite = legalBlackWhite;
    }
    public Object getLegalFullColor() {
        return legalFullColor;
    }
    public void setLegalFullColor(Object legalFullColor) {
        this.legalFullColor = legalFullColor;
    }
    public Object getLegalFullColorL1() {
        return legalFullColorL1;
    }
    public void setLegalFullColorL1(Object legalFullColorL1) {
        this.legalFullColorL1 = legalFullColorL1;
    }
    public Object getLegalFullColorL2() {
        return legalFullColorL2;
    }
    public void setLegalFullColorL2(Object legalFullColorL2) {
        this.legalFullColorL2 = legalFullColorL2;
    }
    public Object getLegalFullColorL3() {
        return legalFullColorL3;
    }
    public void setLegalFullColorL3(Object legalFullColorL3) {
        this.legalFullColorL3 = legalFullColorL3;
    }
    public Object getLegalSingleColor() {
        return legalSingleColor;
    }
    public void setLegalSingleColor(Object legalSingleColor) {
        this.legalSingleColor = legalSingleColor;
    }
    /**
     * The letter accessors back isLetterCountersSupported.
     */
    public Object getLetterBlackWhite() {
        return letterBlackWhite;
    }
    public void setLetterBlackWhite(Object letterBlackWhite) {
        this.letterBlackWhite = letterBlackWhite;
    }
    public Object getLetterFullColor() {
        return letterFullColor;
    }
    public void setLetterFullColor(Object letterFullColor) {
        this.letterFullColor = letterFullColor;
    }
    public Object getLetterFullColorL1() {
        return letterFullColorL1;
    }
    public void setLetterFullColorL1(Object letterFullColorL1) {
        this.letterFullColorL1 = letterFullColorL1;
    }
    public Object getLetterFullColorL2() {
        return letterFullColorL2;
    }
    public void setLetterFullColorL2(Object letterFullColorL2) {
        this.letterFullColorL2 = letterFullColorL2;
    }
    public Object getLetterFullColorL3() {
        return letterFullColorL3;
    }
    public void setLetterFullColorL3(Object letterFullColorL3) {
        this.letterFullColorL3 = letterFullColorL3;
    }
    public Object getLetterSingleColor() {
        return letterSingleColor;
    }
    public void setLetterSingleColor(Object letterSingleColor) {
        this.letterSingleColor = letterSingleColor;
    }
    /**
     * The statement accessors back isStatementCountersSupported.
     */
    public Object getStatementBlackWhite() {
        return statementBlackWhite;
    }
    public void setStatementBlackWhite(Object statementBlackWhite) {
        this.statementBlackWhite = statementBlackWhite;
    }
    public Object getStatementFullColor() {
        return statementFullColor;
    }
    public void setStatementFullColor(Object statementFullColor) {
        this.statementFullColor = statementFullColor;
    }
    public Object getStatementFullColorL1() {
        return statementFullColorL1;
    }
    public void setStatementFullColorL1(Object statementFullColorL1) {
        this.statementFullColorL1 = statementFullColorL1;
    }
    public Object getStatementFullColorL2() {
        return statementFullColorL2;
    }
    public void setStatementFullColorL2(Object statementFullColorL2) {
        this.statementFullColorL2 = statementFullColorL2;
    }
    public Object getStatementFullColorL3() {
        return statementFullColorL3;
    }
    public void setStatementFullColorL3(Object statementFullColorL3) {
        this.statementFullColorL3 = statementFullColorL3;
    }
    public Object getStatementSingleColor() {
        return statementSingleColor;
    }
    public void setStatementSingleColor(Object statementSingleColor) {
        this.statementSingleColor = statementSingleColor;
    }
    
    
    /**
     * The banner1 accessors back isBanner1CountersSupported only. A value set here has no effect
     * on the banner2 check.
     */
    public Object getBanner1BlackWhite() {
        return banner1BlackWhite;
    }
    public void setBanner1BlackWhite(Object banner1BlackWhite) {
        this.banner1BlackWhite = banner1BlackWhite;
    }
    public Object getBanner1FullColor() {
        return banner1FullColor;
    }
    public void setBanner1FullColor(Object banner1FullColor) {
        this.banner1FullColor = banner1FullColor;
    }
    public Object getBanner1FullColorL1() {
        return banner1FullColorL1;
    }
    public void setBanner1FullColorL1(Object banner1FullColorL1) {
        this.banner1FullColorL1 = banner1FullColorL1;
    }
    public Object getBanner1FullColorL2() {
        return banner1FullColorL2;
    }
    public void setBanner1FullColorL2(Object banner1FullColorL2) {
        this.banner1FullColorL2 = banner1FullColorL2;
    }
    public Object getBanner1FullColorL3() {
        return banner1FullColorL3;
    }
    public void setBanner1FullColorL3(Object banner1FullColorL3) {
        this.banner1FullColorL3 = banner1FullColorL3;
    }
    public Object getBanner1SingleColor() {
        return banner1SingleColor;
    }
    public void setBanner1SingleColor(Object banner1SingleColor) {
        this.banner1SingleColor = banner1SingleColor;
    }
    /**
     * The banner2 accessors back isBanner2CountersSupported only.
     */
    public Object getBanner2BlackWhite() {
        return banner2BlackWhite;
    }
    public void setBanner2BlackWhite(Object banner2BlackWhite) {
        this.banner2BlackWhite = banner2BlackWhite;
    }
    public Object getBanner2FullColor() {
        return banner2FullColor;
    }
    public void setBanner2FullColor(Object banner2FullColor) {
        this.banner2FullColor = banner2FullColor;
    }
    public Object getBanner2FullColorL1() {
        return banner2FullColorL1;
    }
    public void setBanner2FullColorL1(Object banner2FullColorL1) {
        this.banner2FullColorL1 = banner2FullColorL1;
    }
    public Object getBanner2FullColorL2() {
        return banner2FullColorL2;
    }
    public void setBanner2FullColorL2(Object banner2FullColorL2) {
        this.banner2FullColorL2 = banner2FullColorL2;
    }
    public Object getBanner2FullColorL3() {
        return banner2FullColorL3;
    }
    public void setBanner2FullColorL3(Object banner2FullColorL3) {
        this.banner2FullColorL3 = banner2FullColorL3;
    }
    public Object getBanner2SingleColor() {
        return banner2SingleColor;
    }
    public void setBanner2SingleColor(Object banner2SingleColor) {
        this.banner2SingleColor = banner2SingleColor;
    }
    
    /**
     * Returns the stored flag only. It is not derived from the FullColorL1 to FullColorL3 fields,
     * which can hold values while this returns false.
     */
    public boolean isDetailedFullColorSupported() {
        return isDetailedFullColorSupported;
    }
    /**
     * Only stores the flag. It does not clear or fill any counter field, and no other flag changes
     * with it.
     */
    public void setDetailedFullColorSupported(boolean isDetailedFullColorSupported) {
        this.isDetailedFullColorSupported = isDetailedFullColorSupported;
    }    
    
    /**
     * Returns the caller-set flag, not a result computed from the paper-size fields. A group check
     * such as isA3CountersSupported can be true while this is false, and the reverse.
     */
    public boolean isPaperSizeCountersSupported() {
        return paperSizeCountersSupported;
    }

    public void setPaperSizeCountersSupported(boolean paperSizeCountersSupported) {
        this.paperSizeCountersSupported = paperSizeCountersSupported;
    }

    /**
     * Returns the caller-set flag for the function groups. Non-null copier, printer or fax values
     * do not make it true.
     */
    public boolean isFunctionCountersSupported() {
        return functionCountersSupported;
    }

    public void setFunctionCountersSupported(boolean functionCountersSupported) {
        this.functionCountersSupported = functionCountersSupported;
    }

    /**
     * True when either the function flag or the paper-size flag is set. The short-circuit OR skips
     * the paper-size getter when the function flag is true. Example: function false and paper size
     * true gives true. Both false gives false even if isDetailedFullColorSupported is true or
     * every counter holds a value, since neither the counters nor the full-colour flag are
     * consulted.
     */
    public boolean isDetailedCountersSupported(){
        return isFunctionCountersSupported() || isPaperSizeCountersSupported();
    }
    
    /**
     * Derives A3 support from the stored data. It returns true as soon as any of the six A3 slots
     * is non-null, testing them in field order with short-circuit OR. Example: with only
     * a3SingleColor set to 0L, the first five tests are false and the last makes it true, so a
     * stored zero still counts as supported. With all six null it returns false. It does not read
     * paperSizeCountersSupported.
     */
    public boolean isA3CountersSupported() { 
        return (getA3BlackWhite()!= null || getA3FullColor()!= null ||
                getA3FullColorL1()!= null || getA3FullColorL2()!= null ||
                getA3FullColorL3()!= null || getA3SingleColor()!= null);
    }
    
    /**
     * Applies the same any-non-null rule to the six B4 slots. These checks are declared in the
     * order A3, B4, A4, B5, A5 rather than field order, which has no effect on results.
     */
    public boolean isB4CountersSupported() {
        return (getB4BlackWhite()!= null || getB4FullColor()!= null ||
                getB4FullColorL1()!= null || getB4FullColorL2()!= null ||
                getB4FullColorL3()!= null || getB4SingleColor()!= null);
    }
    
    /**
     * Returns true if any A4 slot holds a value. For example, only a4FullColorL3 set gives true.
     */
    public boolean isA4CountersSupported() {
        return (getA4BlackWhite()!= null || getA4FullColor()!= null ||
                getA4FullColorL1()!= null || getA4FullColorL2()!= null ||
                getA4FullColorL3()!= null || getA4SingleColor()!= null);
    }
    
    /**
     * Applies the same rule to the B5 slots, independent of the B4 check above.
     */
    public boolean isB5CountersSupported() {
        return (getB5BlackWhite()!= null || getB5FullColor()!= null ||
                getB5FullColorL1()!= null || getB5FullColorL2()!= null ||
                getB5FullColorL3()!= null || getB5SingleColor()!= null);
    }
    
    /**
     * Applies the same rule to the A5 slots.
     */
    public boolean isA5CountersSupported() {
        return (getA5BlackWhite()!= null || getA5FullColor()!= null ||
                getA5FullColorL1()!= null || getA5FullColorL2()!= null ||
                getA5FullColorL3()!= null || getA5SingleColor()!= null);
    }
    
    /**
     * Returns true if any folio slot is non-null. It never reads the flags.
     */
    public boolean isFolioCountersSupported() {
        return (getFolioBlackWhite()!= null || getFolioFullColor()!= null ||
                getFolioFullColorL1()!= null || getFolioFullColorL2()!= null ||
                getFolioFullColorL3()!= null || getFolioSingleColor()!= null);
    }
    
    /**
     * Applies the same rule to the ledger slots.
     */
    public boolean isLedgerCountersSupported() {
        return (getLedgerBlackWhite()!= null || getLedgerFullColor()!= null ||
                getLedgerFullColorL1()!= null || getLedgerFullColorL2()!= null ||
                getLedgerFullColorL3()!= null || getLedgerSingleColor()!= null);
    }
    
    /**
     * Applies the same rule to the legal slots.
     */
    public boolean isLegalCountersSupported() {
        return (getLegalBlackWhite()!= null || getLegalFullColor()!= null ||
                getLegalFullColorL1()!= null || getLegalFullColorL2()!= null ||
                getLegalFullColorL3()!= null || getLegalSingleColor()!= null);
    }
    
    /**
     * Applies the same rule to the letter slots.
     */
    public boolean isLetterCountersSupported() {
        return (getLetterBlackWhite()!= null || getLetterFullColor()!= null ||
                getLetterFullColorL1()!= null || getLetterFullColorL2()!= null ||
                getLetterFullColorL3()!= null || getLetterSingleColor()!= null);
    }
    
    /**
     * Applies the same rule to the statement slots.
     */
    public boolean isStatementCountersSupported() {
        return (getStatementBlackWhite()!= null || getStatementFullColor()!= null ||
                getStatementFullColorL1()!= null || getStatementFullColorL2()!= null ||
                getStatementFullColorL3()!= null || getStatementSingleColor()!= null);
    }
    
    /**
     * Returns true if any banner1 slot is non-null. Values stored only in banner2 leave this
     * false.
     */
    public boolean isBanner1CountersSupported() {
        return (getBanner1BlackWhite()!= null || getBanner1FullColor()!= null ||
                getBanner1FullColorL1()!= null || getBanner1FullColorL2()!= null ||
                getBanner1FullColorL3()!= null || getBanner1SingleColor()!= null);
    }
    
    /**
     * Applies the same rule to banner2 only.
     */
    public boolean isBanner2CountersSupported() {
        return (getBanner2BlackWhite()!= null || getBanner2FullColor()!= null ||
                getBanner2FullColorL1()!= null || getBanner2FullColorL2()!= null ||
                getBanner2FullColorL3()!= null || getBanner2SingleColor()!= null);
    }
    
    /**
     * The accessors for the other group follow the same plain read and write pattern. These fields
     * are not consulted by isOther1CountersSupported or isOther2CountersSupported.
     */
    public Object getOtherBlackWhite() {
        return otherBlackWhite;
    }
    public void setOtherBlackWhite(Object otherBlackWhite) {
        this.otherBlackWhite = otherBlackWhite;
    }
    public Object getOtherFullColor() {
        return otherFullColor;
    }
    public void setOtherFullColor(Object otherFullColor) {
        this.otherFullColor = otherFullColor;
    }
    public Object getOtherFullColorL1() {
        return otherFullColorL1;
    }
    public void setOtherFullColorL1(Object otherFullColorL1) {
        this.otherFullColorL1 = otherFullColorL1;
    }
    public Object getOtherFullColorL2() {
        return otherFullColorL2;
    }
    public void setOtherFullColorL2(Object otherFullColorL2) {
        this.otherFullColorL2 = otherFullColorL2;
    }
    public Object getOtherFullColorL3() {
        return otherFullColorL3;
    }
    public void setOtherFullColorL3(Object otherFullColorL3) {
        this.otherFullColorL3 = otherFullColorL3;
    }
    public Object getOtherSingleColor() {
        return otherSingleColor;
    }
    public void setOtherSingleColor(Object otherSingleColor) {
        this.otherSingleColor = otherSingleColor;
    }
    /**
     * The other1 accessors back isOther1CountersSupported.
     */
    public Object getOther1BlackWhite() {
        return other1BlackWhite;
    }
    
    public void setOther1BlackWhite(Object other1BlackWhite) {
        this.other1BlackWhite = other1BlackWhite;
    }
    public Object getOther1FullColor() {
        return other1FullColor;
    }
    public void setOther1FullColor(Object other1FullColor) {
        this.other1FullColor = other1FullColor;
    }
    public Object getOther1FullColorL1() {
        return other1FullColorL1;
    }
    public void setOther1FullColorL1(Object other1FullColorL1) {
        this.other1FullColorL1 = other1FullColorL1;
    }
    public Object getOther1FullColorL2() {
        return other1FullColorL2;
    }
    public void setOther1FullColorL2(Object other1FullColorL2) {
        this.other1FullColorL2 = other1FullColorL2;
    }
    public Object getOther1FullColorL3() {
        return other1FullColorL3;
    }
    public void setOther1FullColorL3(Object other1FullColorL3) {
        this.other1FullColorL3 = other1FullColorL3;
    }
    public Object getOther1SingleColor() {
        return other1SingleColor;
    }
    
    public void setOther1SingleColor(Object other1SingleColor) {
        this.other1SingleColor = other1SingleColor;
    }
    
    /**
     * The other2 accessors back isOther2CountersSupported.
     */
    public Object getOther2BlackWhite() {
        return other2BlackWhite;
    }
    
    public void setOther2BlackWhite(Object other2BlackWhite) {
        this.other2BlackWhite = other2BlackWhite;
    }
    
    public Object getOther2FullColor() {
        return other2FullColor;
    }
    
    public void setOther2FullColor(Object other2FullColor) {
        this.other2FullColor = other2FullColor;
    }
    
    public Object getOther2FullColorL1() {
        return other2FullColorL1;
    }
    
    public void setOther2FullColorL1(Object other2FullColorL1) {
        this.other2FullColorL1 = other2FullColorL1;
    }
    
    public Object getOther2FullColorL2() {
        return other2FullColorL2;
    }
    
    public void setOther2FullColorL2(Object other2FullColorL2) {
        this.other2FullColorL2 = other2FullColorL2;
    }
    
    public Object getOther2FullColorL3() {
        return other2FullColorL3;
    }
    
    public void setOther2FullColorL3(Object other2FullColorL3) {
        this.other2FullColorL3 = other2FullColorL3;
    }
    
    public Object getOther2SingleColor() {
        return other2SingleColor;
    }
    
    public void setOther2SingleColor(Object other2SingleColor) {
        this.other2SingleColor = other2SingleColor;
    }
    
    /**
     * True if any of the six other1 slots is non-null. The other and other2 fields do not count
     * here, so a value stored only through setOtherBlackWhite leaves this false.
     */
    public boolean isOther1CountersSupported() {
        return (getOther1BlackWhite() != null || getOther1FullColor() != null ||
                getOther1FullColorL1() != null || getOther1FullColorL2() != null ||
                getOther1FullColorL3() != null || getOther1SingleColor() != null);
    }
    
    /**
     * Applies the same rule to other2 only. For example, other2FullColorL2 set and everything else
     * null gives true, and clearing it with setOther2FullColorL2(null) makes the result false
     * again.
     */
    public boolean isOther2CountersSupported() {
        return (getOther2BlackWhite() != null || getOther2FullColor() != null ||
                getOther2FullColorL1() != null || getOther2FullColorL2() != null ||
                getOther2FullColorL3() != null || getOther2SingleColor() != null);
    }
}
