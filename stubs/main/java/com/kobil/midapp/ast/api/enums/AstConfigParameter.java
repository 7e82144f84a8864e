/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api.enums;

public enum AstConfigParameter
{
   USE_DEVICE_NAME_SOFTWARE,
   USE_DEVICE_NAME_HARDWARE,
   WHITELIST,
   CONNECTION_RETRY_COUNTER,
   CONNECTION_RETRY_INTERVAL,
   SERVER_BUSY_TIMEOUT,
   CONFIG_BUNDLE,
   CERTIFICATE_POLICY,
   WEB_VIEW_ERROR_PAGE,
   ALLOWED_HOST_DEVICES,
   ALLOW_OFFLINE_PIN_VERIFICATION,
   BLUETOOTH_DISABLE_TIMEOUT
}
