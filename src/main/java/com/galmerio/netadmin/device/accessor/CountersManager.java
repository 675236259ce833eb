/*
 * Translates counter readings for a printer into calls on the matching Printer getter and setter.
 * Paper-size names are resolved case-insensitively to PaperSize through fixed alias sets, and
 * numeric function indices are resolved to FunctionType. CounterType then holds, for each colour
 * mode and for totals, two HashMap tables from those keys to CounterAccessor objects, each
 * wrapping one getter/setter pair on Printer. A caller resolves a key, picks a CounterType,
 * fetches the accessor with getCounterAccessor and calls getValue or setValue on a Printer. Each
 * table is built once by its CounterType constant's constructor, and a key missing from a table
 * yields a null accessor rather than an error.
 */
package com.galmerio.netadmin.device.accessor;

import com.galmerio.netadmin.device.model.Printer;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Helper class for handling printer counters.
 */
public class CountersManager {

    /**
     * Paper size enum with string names for all existing paper sizes
     *
     */
    public enum PaperSize {
        /**
         * Each constant carries its own set of lowercase aliases. getPaperSize lowercases its
         * argument before testing membership, so an alias stored with an upper-case letter could
         * never match. Example: "A3" and "a3" both become "a3" and resolve to this constant.
         */
        A3(new HashSet<String>(Arrays.asList(new String[]{"a3"}))),
        /**
         * A single-alias constant such as this one matches only that exact spelling after
         * lowercasing. The input is neither trimmed nor split, so "A4 " with a trailing space or
         * "ISO A4" matches no set and makes getPaperSize throw.
         */
        A4(new HashSet<String>(Arrays.asList(new String[]{"a4"}))),
        A5(new HashSet<String>(Arrays.asList(new String[]{"a5"}))),
        B4(new HashSet<String>(Arrays.asList(new String[]{"b4"}))),
        B5(new HashSet<String>(Arrays.asList(new String[]{"b5"}))),
        /**
         * getPaperSize scans in this declaration order. No alias string appears in two sets, so
         * the order of constants never changes which one is returned; keep the sets disjoint when
         * adding aliases, or the earlier constant would win.
         */
        LETTER(new HashSet<String>(Arrays.asList(new String[]{"letter"}))),
        LEGAL(new HashSet<String>(Arrays.asList(new String[]{"legal"}))),
        LEDGER(new HashSet<String>(Arrays.asList(new String[]{"ledger"}))),
        FOLIO(new HashSet<String>(Arrays.asList(new String[]{"folio"}))),
        STATEMENT(new HashSet<String>(Arrays.asList(new String[]{"statement"}))),
        /**
         * Four spellings map here: the parenthesised form plus "other1", "other 1" and "other_1",
         * covering no separator, a space and an underscore. Example: "Other_1" lowercases to
         * "other_1" and returns OTHER1, while "other-1" matches no set and throws.
         */
        OTHER1(new HashSet<String>(Arrays.asList(new String[]{"other (double)", "other1", "other 1", "other_1"}))),
        /**
         * Mirrors OTHER1 with the "(single)" form and the digit 2. "OTHER (SINGLE)" lowercases to
         * "other (single)" and resolves here, not to OTHER, because set membership compares whole
         * strings, not prefixes.
         */
        OTHER2(new HashSet<String>(Arrays.asList(new String[]{"other (single)", "other2", "other 2", "other_2"}))),
        /**
         * Unlike OTHER1 and OTHER2, the banner constants have no parenthesised alias, only the
         * three digit spellings, so "banner" on its own matches no set.
         */
        BANNER1(new HashSet<String>(Arrays.asList(new String[]{"banner1", "banner 1", "banner_1"}))),
        BANNER2(new HashSet<String>(Arrays.asList(new String[]{"banner2", "banner 2", "banner_2"}))),
        /**
         * Matches only the bare word "other". It is the one size that only CounterType.TOTAL maps
         * to an accessor, so resolving "other" succeeds, but every colour table returns null for
         * it.
         */
        OTHER(new HashSet<String>(Arrays.asList(new String[]{"other"})));
        
        /**
         * The set searched by getPaperSize. The constructor fills it once from the literal list
         * above, and any duplicate in that list collapses to a single entry.
         */
        private HashSet<String> names;
        
        /**
         * Enum constructors run once per constant when PaperSize is first initialised, so every
         * alias set exists before any lookup can run.
         */
        private PaperSize(HashSet<String> names) {
            this.names = names;
        }
        
        /**
         * Returns the field itself, the same instance that getPaperSize searches, rather than
         * building a new set on each call.
         */
        public HashSet<String> getNames() {
            return names;
        }
        
        /**
         * Scans all fifteen constants and returns the first whose alias set contains the
         * lowercased name. A null name throws NullPointerException from toLowerCase before any
         * comparison. A name that matches no set throws InvalidParameterException, an unchecked
         * subclass of IllegalArgumentException, so callers need no throws clause and never receive
         * null. Example: "Letter" becomes "letter" and returns LETTER on the sixth comparison.
         */
        public static PaperSize getPaperSize(String name) {
            // values() returns a fresh copy of the constant array on every call, so each lookup
            // allocates one fifteen-element array.
            for(PaperSize paperSize: PaperSize.values()) {
                // The argument is lowercased again for each constant tested, and the stored
                // aliases are compared as they are, so the whole match depends on the stored
                // aliases already being lowercase.
                if(paperSize.getNames().contains(name.toLowerCase())) {
                    return paperSize;
                }
            }
            // The message carries the argument as passed, before lowercasing, so "Tabloid" is
            // reported with its capital letter.
            throw new InvalidParameterException("Invalid paper size name: " + name);
        }
    }

    /**
     * Function types of counted prints
     *
     */
    public enum FunctionType {
        /**
         * COPIER, PRINTER and FAX carry the indices 1 to 3. TOTAL carries null, so
         * getFunctionType, which skips null indices, can never return it.
         */
        COPIER(1), PRINTER(2), FAX(3), TOTAL(null);
        
        /**
         * Boxed so that TOTAL can have no index. getIndex returns null for TOTAL, and unboxing
         * that null into an int would throw NullPointerException.
         */
        private Integer index;
        
        private FunctionType(Integer index) {
            this.index = index;
        }
        
        public Integer getIndex() {
            return index;
        }
        
        /**
         * Maps a numeric index to a constant by scanning values() and comparing each non-null
         * index. The int argument is boxed for Integer.equals, which compares values, so
         * getFunctionType(2) returns PRINTER. Index 0, index 4, negative numbers and any other
         * value outside 1 to 3 return null, never TOTAL.
         */
        public static FunctionType getFunctionType(int index) {
            // values() yields COPIER, PRINTER, FAX and TOTAL in that order, so a valid index
            // matches within three comparisons. TOTAL is visited only when the index has already
            // missed all three.
            for(FunctionType functionType : FunctionType.values()) {
                // Without this check, calling equals on TOTAL's null index would throw
                // NullPointerException whenever the loop reached TOTAL.
                if(functionType.getIndex() != null) {
                    // index is boxed for this call. Integer.equals compares the numeric values, so
                    // the result does not depend on whether the two boxes are the same object.
                    if(functionType.getIndex().equals(index)) {
                        return functionType;
                    }
                }
            }
            
            // Unlike PaperSize.getPaperSize, an unknown input yields null instead of an exception.
            // Passing that null on as a table key reaches HashMap.get and returns a null accessor,
            // so the check must happen before setValue or getValue is called.
            return null;
        }
    }
    
    /**
     * Interface for accessing printer values (paper size counters/function type prints).
     * Designed to be used with {@link CounterType}
     *
     */
    public interface CounterAccessor {
        /**
         * Each implementation shown writes one Printer counter and also calls a second setter with
         * true. In the colour constants that setter is the boolean overload of the same method
         * name; in TOTAL it is a separate ...Changed setter. The value is passed on as received.
         */
        public void setValue(Printer printer, Integer value);
        /**
         * Reads back the counter that the paired setValue writes, with no conversion or default.
         */
        public Integer getValue(Printer printer);
    }
    
    /**
     * Enum with accessor methods for paper size counters/function type prints
     *
     */
    public static enum CounterType {
        /**
         * BLACK_WHITE is the only colour constant whose function table includes FAX. The other
         * colour constants leave FAX out, so getCounterAccessor(FunctionType.FAX) returns an
         * accessor only here and in TOTAL.
         */
        BLACK_WHITE {
            // Builds the three-entry function table with COPIER, PRINTER and FAX.
            // FunctionType.TOTAL is never a key in any table, so asking any constant for it
            // returns null.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                // The constructor ignores the return value and relies on this assignment to the
                // inherited field. A map returned without being assigned would leave
                // functionTypeAccessors null, and getCounterAccessor would then throw
                // NullPointerException.
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                // Each anonymous accessor holds no state, only the setter and getter it calls, so
                // one instance serves every Printer passed to it.
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        // The literal true selects the boolean-parameter overload of
                        // setCounterCopierBlackWhite, and the Integer value on the next line
                        // selects the other overload. Both calls use the same name, so rename them
                        // together.
                        printer.setCounterCopierBlackWhite(true);
                        printer.setCounterCopierBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        // Returns the counter that setValue stored through the Integer overload
                        // above.
                        return printer.getCounterCopierBlackWhite();
                    }
                });
                // A caller holding index 2 reaches this entry through getFunctionType(2) followed
                // by BLACK_WHITE.getCounterAccessor(FunctionType.PRINTER).
                functionTypeAccessors.put(FunctionType.PRINTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterPrinterBlackWhite(true);
                        printer.setCounterPrinterBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrinterBlackWhite();
                    }
                });
                // Index 3 resolves to FAX. This entry and the one in TOTAL are the only accessors
                // for that key in any table.
                functionTypeAccessors.put(FunctionType.FAX, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFaxBlackWhite(true);
                        printer.setCounterFaxBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFaxBlackWhite();
                    }
                });
                
                // The returned map and functionTypeAccessors are the same object, because the
                // field was assigned at the top of the method.
                return functionTypeAccessors;
            }
            
            // Builds the fourteen-entry paper table: every PaperSize except OTHER. So
            // getPaperSize("other") succeeds, but getCounterAccessor(PaperSize.OTHER) on
            // BLACK_WHITE returns null.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                // A fresh map replaces any previous table, so calling this method again discards
                // the old accessors instead of adding to them.
                paperSizeAccessors = new HashMap<PaperSize, CounterAccessor>();
                // HashMap keeps no insertion order, so the order of these puts affects neither
                // lookups nor iteration. A second put for the same key would silently replace the
                // first.
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA3BlackWhite(true);
                        printer.setCounterA3BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA3BlackWhite();
                    }
                });
                // Example: a device reporting "a4" with a black-and-white count of 5000 ends in
                // setCounterA4BlackWhite(true) followed by setCounterA4BlackWhite(5000). getValue
                // on the same accessor then calls getCounterA4BlackWhite.
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA4BlackWhite(true);
                        printer.setCounterA4BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA4BlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA5BlackWhite(true);
                        printer.setCounterA5BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA5BlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB4BlackWhite(true);
                        printer.setCounterB4BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB4BlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB5BlackWhite(true);
                        printer.setCounterB5BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB5BlackWhite();
                    }
                });
                // The puts here run from A3 to B5 and then FOLIO, LEDGER, LEGAL, LETTER and
                // STATEMENT, which differs from the PaperSize declaration order. Only the key
                // matters.
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFolioBlackWhite(true);
                        printer.setCounterFolioBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFolioBlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLedgerBlackWhite(true);
                        printer.setCounterLedgerBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLedgerBlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLegalBlackWhite(true);
                        printer.setCounterLegalBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLegalBlackWhite();
                    }
                });
                // Both "letter" and "LETTER" reach this entry. LEGAL, declared next to LETTER in
                // PaperSize, has its own key and its own counter above.
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLetterBlackWhite(true);
                        printer.setCounterLetterBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLetterBlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterStatementBlackWhite(true);
                        printer.setCounterStatementBlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterStatementBlackWhite();
                    }
                });
                // Reached from names such as "Banner 1" or "BANNER_1", which getPaperSize
                // lowercases into the BANNER1 alias set.
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner1BlackWhite(true);
                        printer.setCounterBanner1BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner1BlackWhite();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner2BlackWhite(true);
                        printer.setCounterBanner2BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner2BlackWhite();
                    }
                });
                // Reached from "Other (Double)" among other spellings. OTHER1 and OTHER2 are the
                // two "other" sizes that the colour tables map, unlike plain OTHER.
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther1BlackWhite(true);
                        printer.setCounterOther1BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther1BlackWhite();
                    }
                });
                // OTHER2 is the last entry, and with it the table holds fourteen keys.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther2BlackWhite(true);
                        printer.setCounterOther2BlackWhite(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther2BlackWhite();
                    }
                });
                
                return paperSizeAccessors;
            }
        },
        /**
         * FULL_COLOR maps only COPIER and PRINTER. getCounterAccessor(FunctionType.FAX) returns
         * null here, and calling setValue on that null result throws NullPointerException, so
         * callers must check the accessor before using it.
         */
        FULL_COLOR {
            // Builds a two-entry function table whose setters and getters use the FullColor name
            // suffix.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterCopierFullColor(true);
                        // The Integer call comes after the boolean call, as in every colour
                        // accessor. Only the TOTAL function-type accessors store the value before
                        // setting the flag.
                        printer.setCounterCopierFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterCopierFullColor();
                    }
                });
                // Index 2 together with FULL_COLOR lands here; the same index with SINGLE_COLOR
                // finds no entry.
                functionTypeAccessors.put(FunctionType.PRINTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterPrinterFullColor(true);
                        printer.setCounterPrinterFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrinterFullColor();
                    }
                });
                
                return functionTypeAccessors;
            }
            
            // Holds the same fourteen paper keys as BLACK_WHITE, each bound to a ...FullColor
            // counter; OTHER is absent.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                paperSizeAccessors = new HashMap<PaperSize, CounterAccessor>();
                // Example: getPaperSize("A3") followed by
                // FULL_COLOR.getCounterAccessor(PaperSize.A3).setValue(printer, 120) ends in
                // setCounterA3FullColor(true) and then setCounterA3FullColor(120).
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA3FullColor(true);
                        printer.setCounterA3FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA3FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA4FullColor(true);
                        printer.setCounterA4FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA4FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA5FullColor(true);
                        printer.setCounterA5FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA5FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB4FullColor(true);
                        printer.setCounterB4FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB4FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB5FullColor(true);
                        printer.setCounterB5FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB5FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFolioFullColor(true);
                        printer.setCounterFolioFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFolioFullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLedgerFullColor(true);
                        printer.setCounterLedgerFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLedgerFullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLegalFullColor(true);
                        printer.setCounterLegalFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLegalFullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLetterFullColor(true);
                        printer.setCounterLetterFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLetterFullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterStatementFullColor(true);
                        printer.setCounterStatementFullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterStatementFullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner1FullColor(true);
                        printer.setCounterBanner1FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner1FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner2FullColor(true);
                        printer.setCounterBanner2FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner2FullColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther1FullColor(true);
                        printer.setCounterOther1FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther1FullColor();
                    }
                });
                // OTHER2 completes the full-colour paper table at fourteen entries, matching the
                // black-and-white table key for key.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther2FullColor(true);
                        printer.setCounterOther2FullColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther2FullColor();
                    }
                });
                
                // The same object as paperSizeAccessors; the constructor discards this return
                // value.
                return paperSizeAccessors;
            }
        },
        /**
         * The level variants 1 to 3 share FULL_COLOR's key sets exactly: COPIER and PRINTER, plus
         * the fourteen paper sizes without OTHER. They differ only in the L1, L2 or L3 suffix of
         * the Printer methods they call.
         */
        FULL_COLOR_LEVEL_1 {
            // There is no FAX entry, so this constant returns null for FAX, as FULL_COLOR does.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterCopierFullColorL1(true);
                        printer.setCounterCopierFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterCopierFullColorL1();
                    }
                });
                functionTypeAccessors.put(FunctionType.PRINTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterPrinterFullColorL1(true);
                        printer.setCounterPrinterFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrinterFullColorL1();
                    }
                });
                
                return functionTypeAccessors;
            }
            
            // Paper table bound to the ...FullColorL1 counters. In each entry the getter and
            // setter share one name stem, so a read after a write returns the same counter.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                paperSizeAccessors = new HashMap<PaperSize, CounterAccessor>();
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA3FullColorL1(true);
                        printer.setCounterA3FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA3FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA4FullColorL1(true);
                        printer.setCounterA4FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA4FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA5FullColorL1(true);
                        printer.setCounterA5FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA5FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB4FullColorL1(true);
                        printer.setCounterB4FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB4FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB5FullColorL1(true);
                        printer.setCounterB5FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB5FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFolioFullColorL1(true);
                        printer.setCounterFolioFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFolioFullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLedgerFullColorL1(true);
                        printer.setCounterLedgerFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLedgerFullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLegalFullColorL1(true);
                        printer.setCounterLegalFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLegalFullColorL1();
                    }
                });
                // Example: a letter-size level-1 reading of 40 resolves through LETTER, not A4,
                // and is stored by setCounterLetterFullColorL1; each size keeps its own level-1
                // counter.
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLetterFullColorL1(true);
                        printer.setCounterLetterFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLetterFullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterStatementFullColorL1(true);
                        printer.setCounterStatementFullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterStatementFullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner1FullColorL1(true);
                        printer.setCounterBanner1FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner1FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner2FullColorL1(true);
                        printer.setCounterBanner2FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner2FullColorL1();
                    }
                });
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther1FullColorL1(true);
                        printer.setCounterOther1FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther1FullColorL1();
                    }
                });
                // OTHER2 closes the level-1 paper table at fourteen entries; PaperSize.OTHER still
                // yields null here.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther2FullColorL1(true);
                        printer.setCounterOther2FullColorL1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther2FullColorL1();
                    }
                });
                
                return paperSizeAccessors;
            }
        },
        /**
         * Same keys as FULL_COLOR_LEVEL_1, bound to the L2 Printer methods.
         */
        FULL_COLOR_LEVEL_2 {
            // Two entries; FAX and FunctionType.TOTAL return null from getCounterAccessor.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterCopierFullColorL2(true);
                        printer.setCounterCopierFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterCopierFullColorL2();
                    }
                });
                functionTypeAccessors.put(FunctionType.PRINTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterPrinterFullColorL2(true);
                        printer.setCounterPrinterFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrinterFullColorL2();
                    }
                });
                
                return functionTypeAccessors;
            }
            
            // Fourteen paper entries writing the ...FullColorL2 counters; OTHER is not a key.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                paperSizeAccessors = new HashMap<PaperSize, CounterAccessor>();
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA3FullColorL2(true);
                        printer.setCounterA3FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA3FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA4FullColorL2(true);
                        printer.setCounterA4FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA4FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA5FullColorL2(true);
                        printer.setCounterA5FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA5FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB4FullColorL2(true);
                        printer.setCounterB4FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB4FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB5FullColorL2(true);
                        printer.setCounterB5FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB5FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFolioFullColorL2(true);
                        printer.setCounterFolioFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFolioFullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLedgerFullColorL2(true);
                        printer.setCounterLedgerFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLedgerFullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLegalFullColorL2(true);
                        printer.setCounterLegalFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLegalFullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLetterFullColorL2(true);
                        printer.setCounterLetterFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLetterFullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterStatementFullColorL2(true);
                        printer.setCounterStatementFullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterStatementFullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner1FullColorL2(true);
                        printer.setCounterBanner1FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner1FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner2FullColorL2(true);
                        printer.setCounterBanner2FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner2FullColorL2();
                    }
                });
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther1FullColorL2(true);
                        printer.setCounterOther1FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther1FullColorL2();
                    }
                });
                // Last level-2 paper entry. Plain OTHER falls through to null on this constant.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther2FullColorL2(true);
                        printer.setCounterOther2FullColorL2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther2FullColorL2();
                    }
                });
                
                return paperSizeAccessors;
            }
        },
        /**
         * Same keys as the other level constants, bound to the L3 Printer methods.
         */
        FULL_COLOR_LEVEL_3 {
            // COPIER and PRINTER only; index 3 resolves to FAX but finds no accessor here.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterCopierFullColorL3(true);
                        printer.setCounterCopierFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterCopierFullColorL3();
                    }
                });
                functionTypeAccessors.put(FunctionType.PRINTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterPrinterFullColorL3(true);
                        printer.setCounterPrinterFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrinterFullColorL3();
                    }
                });
                
                return functionTypeAccessors;
            }
            
            // Fourteen paper entries writing the ...FullColorL3 counters; OTHER is again absent.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                paperSizeAccessors = new HashMap<PaperSize, CounterAccessor>();
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA3FullColorL3(true);
                        printer.setCounterA3FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA3FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA4FullColorL3(true);
                        printer.setCounterA4FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA4FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA5FullColorL3(true);
                        printer.setCounterA5FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA5FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB4FullColorL3(true);
                        printer.setCounterB4FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB4FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB5FullColorL3(true);
                        printer.setCounterB5FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB5FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFolioFullColorL3(true);
                        printer.setCounterFolioFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFolioFullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLedgerFullColorL3(true);
                        printer.setCounterLedgerFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLedgerFullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLegalFullColorL3(true);
                        printer.setCounterLegalFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLegalFullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLetterFullColorL3(true);
                        printer.setCounterLetterFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLetterFullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterStatementFullColorL3(true);
                        printer.setCounterStatementFullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterStatementFullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner1FullColorL3(true);
                        printer.setCounterBanner1FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner1FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner2FullColorL3(true);
                        printer.setCounterBanner2FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner2FullColorL3();
                    }
                });
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther1FullColorL3(true);
                        printer.setCounterOther1FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther1FullColorL3();
                    }
                });
                // Last level-3 entry; the table ends with the same fourteen keys as FULL_COLOR.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther2FullColorL3(true);
                        printer.setCounterOther2FullColorL3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther2FullColorL3();
                    }
                });
                
                return paperSizeAccessors;
            }
        },
        /**
         * SINGLE_COLOR has the smallest function table, holding COPIER only. PRINTER and FAX both
         * return null from getCounterAccessor, so a loop over every function type and counter type
         * must expect nulls here.
         */
        SINGLE_COLOR {
            // Builds a one-entry function table. getFunctionType(1) followed by SINGLE_COLOR is
            // the only path to a non-null single-colour function accessor.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterCopierSingleColor(true);
                        printer.setCounterCopierSingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterCopierSingleColor();
                    }
                });
                
                // The map holds only the COPIER entry added above.
                return functionTypeAccessors;
            }
            
            // The paper table is still the full fourteen-entry set, even though the function table
            // has a single key.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                paperSizeAccessors = new HashMap<PaperSize, CounterAccessor>();
                // Example: "a3" under SINGLE_COLOR with a value of 7 calls
                // setCounterA3SingleColor(true) and then setCounterA3SingleColor(7).
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA3SingleColor(true);
                        printer.setCounterA3SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA3SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA4SingleColor(true);
                        printer.setCounterA4SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA4SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterA5SingleColor(true);
                        printer.setCounterA5SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterA5SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB4SingleColor(true);
                        printer.setCounterB4SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB4SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterB5SingleColor(true);
                        printer.setCounterB5SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterB5SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterFolioSingleColor(true);
                        printer.setCounterFolioSingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterFolioSingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLedgerSingleColor(true);
                        printer.setCounterLedgerSingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLedgerSingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLegalSingleColor(true);
                        printer.setCounterLegalSingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLegalSingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterLetterSingleColor(true);
                        printer.setCounterLetterSingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterLetterSingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterStatementSingleColor(true);
                        printer.setCounterStatementSingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterStatementSingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner1SingleColor(true);
                        printer.setCounterBanner1SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner1SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterBanner2SingleColor(true);
                        printer.setCounterBanner2SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterBanner2SingleColor();
                    }
                });
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther1SingleColor(true);
                        printer.setCounterOther1SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther1SingleColor();
                    }
                });
                // OTHER2 is the last single-colour paper key; PaperSize.OTHER returns null.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterOther2SingleColor(true);
                        printer.setCounterOther2SingleColor(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterOther2SingleColor();
                    }
                });
                
                return paperSizeAccessors;
            }
        },
        /**
         * TOTAL differs from the colour constants in three ways. Its setters mark a change through
         * separate ...Changed setters instead of a boolean overload. Its methods use PrintedXTotal
         * and CounterSizeX names with no colour suffix. Its paper table is the only one holding
         * PaperSize.OTHER, which gives it fifteen entries.
         */
        TOTAL {
            // Three entries, COPIER, PRINTER and FAX, like BLACK_WHITE. The FunctionType.TOTAL key
            // is absent even in this constant, so it returns null too.
            @Override
            protected HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors() {
                functionTypeAccessors = new HashMap<FunctionType, CounterAccessor>();
                functionTypeAccessors.put(FunctionType.COPIER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        // The value is stored before the change flag, the reverse of the
                        // paper-size accessors below.
                        printer.setCounterPrintedCopierTotal(value);
                        printer.setCounterPrintedCopierTotalChanged(true);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        // Reads the same PrintedCopierTotal counter that the setter above writes.
                        return printer.getCounterPrintedCopierTotal();
                    }
                });
                functionTypeAccessors.put(FunctionType.PRINTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        // The same value-then-flag order applies to the printer total.
                        printer.setCounterPrintedPrinterTotal(value);
                        printer.setCounterPrintedPrinterTotalChanged(true);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrintedPrinterTotal();
                    }
                });
                functionTypeAccessors.put(FunctionType.FAX, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        // And to the fax total; only TOTAL and BLACK_WHITE expose a FAX accessor
                        // at all.
                        printer.setCounterPrintedFaxTotal(value);
                        printer.setCounterPrintedFaxTotalChanged(true);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterPrintedFaxTotal();
                    }
                });
                
                return functionTypeAccessors;
            }
            
            // All fifteen PaperSize constants are keys here, so every name accepted by
            // getPaperSize has a TOTAL accessor.
            @Override
            protected HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors() {
                // CountersManager.PaperSize names the same nested enum as the unqualified
                // PaperSize used elsewhere; the qualified form changes nothing.
                paperSizeAccessors = new HashMap<CountersManager.PaperSize, CounterAccessor>();
                paperSizeAccessors.put(PaperSize.A3, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        // The flag is set first and the value second, the same order as in the
                        // colour accessors.
                        printer.setCounterSizeA3Changed(true);
                        printer.setCounterSizeA3(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        // Returns the A3 total that the Integer setter above stores.
                        return printer.getCounterSizeA3();
                    }
                });
                paperSizeAccessors.put(PaperSize.A4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeA4Changed(true);
                        printer.setCounterSizeA4(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeA4();
                    }
                });
                paperSizeAccessors.put(PaperSize.A5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeA5Changed(true);
                        printer.setCounterSizeA5(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeA5();
                    }
                });
                paperSizeAccessors.put(PaperSize.B4, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeB4Changed(true);
                        printer.setCounterSizeB4(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeB4();
                    }
                });
                paperSizeAccessors.put(PaperSize.B5, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeB5Changed(true);
                        printer.setCounterSizeB5(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeB5();
                    }
                });
                paperSizeAccessors.put(PaperSize.FOLIO, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeFolioChanged(true);
                        printer.setCounterSizeFolio(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeFolio();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEDGER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeLedgerChanged(true);
                        printer.setCounterSizeLedger(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeLedger();
                    }
                });
                paperSizeAccessors.put(PaperSize.LEGAL, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeLegalChanged(true);
                        printer.setCounterSizeLegal(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeLegal();
                    }
                });
                paperSizeAccessors.put(PaperSize.LETTER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeLetterChanged(true);
                        printer.setCounterSizeLetter(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeLetter();
                    }
                });
                paperSizeAccessors.put(PaperSize.STATEMENT, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeStatementChanged(true);
                        printer.setCounterSizeStatement(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeStatement();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeBanner1Changed(true);
                        printer.setCounterSizeBanner1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeBanner1();
                    }
                });
                paperSizeAccessors.put(PaperSize.BANNER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeBanner2Changed(true);
                        printer.setCounterSizeBanner2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeBanner2();
                    }
                });
                paperSizeAccessors.put(PaperSize.OTHER1, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeOther1Changed(true);
                        printer.setCounterSizeOther1(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeOther1();
                    }
                });
                // OTHER2 remains a separate key from OTHER, so "other 2" and "other" update
                // different totals.
                paperSizeAccessors.put(PaperSize.OTHER2, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeOther2Changed(true);
                        printer.setCounterSizeOther2(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeOther2();
                    }
                });
                // The only OTHER entry across all tables. getPaperSize("other") leads here and to
                // no other accessor.
                paperSizeAccessors.put(PaperSize.OTHER, new CounterAccessor() {
                    
                    @Override
                    public void setValue(Printer printer, Integer value) {
                        printer.setCounterSizeOtherChanged(true);
                        printer.setCounterSizeOther(value);
                    }
                    
                    @Override
                    public Integer getValue(Printer printer) {
                        return printer.getCounterSizeOther();
                    }
                });
                
                // The returned map holds fifteen entries, one more than any colour table.
                return paperSizeAccessors;
            }
        };
        
        /**
         * Per-constant tables filled by the init methods during construction. They cannot be
         * final, because the assignments happen inside the overriding methods rather than directly
         * in the constructor or an initializer.
         */
        protected HashMap<FunctionType, CounterAccessor> functionTypeAccessors;
        protected HashMap<PaperSize, CounterAccessor> paperSizeAccessors;
        
        /**
         * Every constant must override both methods. The constructor depends on each override
         * assigning its field, since the returned map is discarded.
         */
        protected abstract HashMap<FunctionType, CounterAccessor> initFunctionTypeAccessors();
        protected abstract HashMap<PaperSize, CounterAccessor> initPaperSizeAccessors();
        
        /**
         * Runs once for each of the seven constants during CounterType class initialisation, so
         * every table exists before any constant can be used. It calls the constant's overrides
         * before that constant's own body is initialised. The overrides must therefore use only
         * the inherited fields and the PaperSize and FunctionType constants, never fields declared
         * inside a constant body.
         */
        private CounterType() {
            // The two tables do not depend on each other, so the order of these two calls does not
            // affect the result.
            initFunctionTypeAccessors();
            initPaperSizeAccessors();
        }
        
        /**
         * A plain HashMap lookup. It returns null for any function type the constant does not map:
         * FAX on the four FULL_COLOR constants, PRINTER and FAX on SINGLE_COLOR,
         * FunctionType.TOTAL on every constant, and a null argument.
         */
        protected CounterAccessor getCounterAccessor(FunctionType functionType) {
            return functionTypeAccessors.get(functionType);
        }

        /**
         * Overloaded on the key type; it returns null for PaperSize.OTHER on every constant except
         * TOTAL. A bare null argument does not compile, because it fits both overloads, so a null
         * key must be typed, for example (PaperSize) null.
         */
        protected CounterAccessor getCounterAccessor(PaperSize paperSize) {
            return paperSizeAccessors.get(paperSize);
        }
    }
}
