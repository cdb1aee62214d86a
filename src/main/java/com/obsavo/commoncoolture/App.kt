package com.obsavo.commoncoolture

import app.core.CoreApplication

/**
 * The manifest's application: CoreApplication builds the DI graph and injects it in onCreate.
 */
class App : CoreApplication()
