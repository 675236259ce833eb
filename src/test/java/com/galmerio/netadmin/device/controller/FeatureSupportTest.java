/*
 * Checks FeatureSupport against the model-support data for two named models and for unknown names.
 * getCorrectModelName turns a raw name into the short key the other calls take.
 * getSimpleController builds a controller for that key, which the generation and feature checks
 * take. The panel, certificate, volume and brand lookups take the short name itself.
 */
package com.galmerio.netadmin.device.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Feature checks of the two models of the simulated devices, from home/model-support.
 */
public class FeatureSupportTest {

    @Test
    public void featuresOfTwoModels() {
        // The first argument is used when present, so the second is ignored there; with null the
        // second is used. Both results lose the Galmerio prefix.
        String mfp = FeatureSupport.getCorrectModelName(null, "Galmerio MFP C450");
        String printer = FeatureSupport.getCorrectModelName("Galmerio Printer P360", "ignored");
        assertEquals("MFP C450", mfp);
        assertEquals("Printer P360", printer);

        // The two models differ in generation, user list and auth mode switch, yet the printer
        // still reports login and SSL support.
        DeviceController mfpController = FeatureSupport.getSimpleController(mfp);
        DeviceController printerController = FeatureSupport.getSimpleController(printer);
        assertEquals(FeatureSupport.Generation.WC3, FeatureSupport.getGeneration(mfpController));
        assertEquals(FeatureSupport.Generation.WC2, FeatureSupport.getGeneration(printerController));
        assertTrue(FeatureSupport.isUserListSupported(mfpController));
        assertFalse(FeatureSupport.isUserListSupported(printerController));
        assertTrue(FeatureSupport.isAuthModeSwitchSupported(mfpController));
        assertFalse(FeatureSupport.isAuthModeSwitchSupported(printerController));
        assertTrue(FeatureSupport.isLoginSupported(printerController));
        assertTrue(FeatureSupport.isSSLSupported(printerController));

        // These lookups take the short name string instead of a controller.
        assertTrue(FeatureSupport.isDevicePanelSupported(mfp));
        assertFalse(FeatureSupport.isDevicePanelSupported(printer));
        assertTrue(FeatureSupport.isCertificateSetupSupported(printer));
        assertEquals(Integer.valueOf(15000), ModelHandler.getModelHandler().getMonthlyRecommendedVolume(mfp));
        assertEquals("GALMERIO", BrandNameHandler.getInstance().getOemBrandName(printer));
    }

    @Test
    public void unknownModelsAreGenericAndNotGalmerio() {
        // An empty first name with a null second gives GENERIC, and LOCALUSBDEVICE:X keeps only
        // what follows the colon.
        assertEquals(FeatureSupport.GENERIC, FeatureSupport.getCorrectModelName("", null));
        assertEquals("X", FeatureSupport.getCorrectModelName("LOCALUSBDEVICE:X", null));
        // An unknown vendor's model has no generation and no multi-set, yet command center support
        // is still reported.
        DeviceController other = FeatureSupport.getSimpleController("Other Vendor 1");
        assertNull(FeatureSupport.getGeneration(other));
        assertFalse(FeatureSupport.isMultiSetSupported(other));
        assertTrue(FeatureSupport.isCommandCenterSupported(other));
    }
}
