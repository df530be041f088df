package appenv;

import config.AppConfig;

/**
 * The app's environment (server hosts, app code and the other build settings) under the name the
 * Flutter channels use; the same class as {@link AppConfig}, whose static members it inherits.
 */
public class AppEnvironment extends AppConfig {

    private AppEnvironment() {
    }
}
