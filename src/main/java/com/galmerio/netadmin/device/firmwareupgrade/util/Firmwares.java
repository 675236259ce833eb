/*
 * Root object of the firmware configuration parse; its collections are static, so every instance
 * fills the same map and set.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class Firmwares {
      public static Map<String, Firmware> FIRMWARES_MAP = new HashMap<String, Firmware>();
      public static HashSet<Category> CATEGORIES = new HashSet<Category>();
      
      public Firmwares(){
      }
      
      public void addFirmware(Firmware firmware) {
            // Keyed by firmware key, so a later entry with the same key replaces the earlier one.
            FIRMWARES_MAP.put(firmware.getKey(), firmware);
      }
      
      public void addCategory(Category category) {
    	  CATEGORIES.add(category);
      }
}
