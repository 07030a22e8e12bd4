package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class INIFile {

    public static final int MAX_INI_LINES = 60;
     String[] iniOptions = new String[MAX_INI_LINES];
    String[] iniValues = new String[MAX_INI_LINES];
    private int INILineCount = 0;
    /**
     * All settings live in this Properties object; the INI-style methods only wrap it.
     */
    public Properties JahSingProps = new Properties();
    /**
     * Default Constructor
     **/
    public INIFile() {
    }
        /**
     * Gets the value of a property from the Java Property class
     * Element of the INI file. These methods are implemented for compatibility
     * @return String value of INI option
     * @param INIFilePath Path to INI file, not used now
     * @param INIGroup Group that option resides in, not used
     * @param INIOption Actual option that we are getting value for
     */
    public String getINIValue(String INIFilePath,String INIGroup, String INIOption) {
            // The path and group are ignored. The value is looked up by option name alone, and
            // null means it is not set.
            return getINIValue(INIOption);
    }

        /**
     * Gets the value of a property from the Java Property class
     * @return String value of config INI option
     * @param INIOption Actual option that we are getting value for
     */
    public String getINIValue(String INIOption) {
           return JahSingProps.getProperty(INIOption);
    }

    /**
     * Sets the default value of the JAVA property
     */
    public void setDefaultPropertyValue(String key, String val) {
        // This replaces any existing value. It only acts as a default if called before
        // loadINISettings, because loading overwrites keys present in the file.
        JahSingProps.put(key, val);
    }
    /**
     * Loads th INI Data in the JahSing Property object
     */
    public void loadINISettings(String INIFilePath) {
         try {
            // Loading merges into the current values: keys in the file win, and other keys are
            // kept. A missing or unreadable file is logged, and current values stay.
            BufferedInputStream iniStream = new BufferedInputStream(new FileInputStream(INIFilePath));
            JahSingProps.load(iniStream);
            iniStream.close();
        } catch (Exception e) {
            System.err.println("Error loading JahSing properties:"+e.toString());
        }
    }

    /**
     * Saves the INI Data in the JahSing Property object
     */
    public void saveINISettings(String INIFilePath) {
        try {
            BufferedOutputStream bo = new BufferedOutputStream(new FileOutputStream(INIFilePath));
            // Overwrites the whole file with a comment header and every entry.
            JahSingProps.save(bo,"JahSing property values");
            bo.close();
        } catch (Exception e) {
            System.err.println("Error saving JahSing properties:"+e.toString());
        }
    }


    public void saveINISettings(String INIFilePath, String INIGroup, String INIOption,  String INIValue) {
          // The group, option and value are ignored. The value must already be set with
          // setINIValue before this is called, because every entry is written.
          saveINISettings(INIFilePath);
    }

    public  void saveINIValues(String INIFilePath) {
        //no implementation
    }

    public  void loadINIValues(String INIFilePath) {
         //no implementation
    }

    /**
     * Sets the Java Property object values through this class
     */
   public void setINIValue(String IniSetting, String IniValue) {
        JahSingProps.put(IniSetting, IniValue);
   }
}
