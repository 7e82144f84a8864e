/*
 * Stand-in for the sign-in SDK, which no registry serves: just what the app calls.
 */
package com.kobil.midapp.ast.api;

import com.kobil.midapp.ast.api.enums.AstCheckPinReason;
import com.kobil.midapp.ast.api.enums.AstConfigParameter;
import com.kobil.midapp.ast.api.enums.AstConfirmationType;
import com.kobil.midapp.ast.api.enums.AstConnectionState;
import com.kobil.midapp.ast.api.enums.AstContextType;
import com.kobil.midapp.ast.api.enums.AstDeviceType;
import com.kobil.midapp.ast.api.enums.AstInformationKey;
import com.kobil.midapp.ast.api.enums.AstMessageType;
import com.kobil.midapp.ast.api.enums.AstPropertyOwner;
import com.kobil.midapp.ast.api.enums.AstPropertySynchronizationDirection;
import com.kobil.midapp.ast.api.enums.AstPropertyType;
import com.kobil.midapp.ast.api.enums.AstStatus;
import com.kobil.midapp.ast.api.enums.AstUrlBlockedReason;

import java.util.List;

public interface AstSdkListener
{
   void onActivationBegin(AstDeviceType type);

   void onActivationEnd(AstDeviceType type, AstStatus status);

   void onLoginBegin(AstDeviceType type, List<String> userIdList);

   void onLoginEnd(AstDeviceType type, AstStatus status, String loginOtp, String userId, int pinRetryCount, int delay);

   void onTransactionBegin(AstDeviceType deviceType, String displayData, AstConfirmationType confirmationType);

   void onTransactionEnd(AstDeviceType deviceType, AstStatus status);

   void onDeactivateEnd(AstStatus status, List<String> userIdList);

   void onAlert(AstDeviceType deviceType, int subSystem, int errorCode);

   void onReport(AstDeviceType deviceType, int errorEventId);

   void appExit(int reason);

   Object getAppConfigParameter(AstConfigParameter parameter);

   void onTransportPinBegin(AstCheckPinReason checkPinReason);

   void onTransportPinEnd(AstStatus status);

   void onReActivationEnd(AstStatus status);

   void onPinChangeBegin(AstDeviceType type, AstStatus status);

   void onPinChangeEnd(AstDeviceType type, AstStatus status, int retryState);

   void onPinUnblockBegin();

   void onPinUnblockEnd(AstStatus status, int counter);

   void onPinRequiredEnd(AstDeviceType deviceType, AstStatus status, int pinRetryCount);

   void onInformationAvailable(AstContextType contextType, AstInformationKey infoKey, Object data);

   void onUrlBlocked(String url, AstUrlBlockedReason reason);

   void onSetPropertyBegin(AstDeviceType devType, AstStatus status);

   void onSetPropertyEnd(AstDeviceType devType, AstStatus status, int propertyKey, int subStatus);

   void onGetPropertyBegin(AstDeviceType device, AstStatus propertyKey);

   void onGetPropertyEnd(AstDeviceType devType, AstStatus status, byte[] propertyValue, AstPropertyType propertyKey,
                         int propertyValueIntegrity, int propertyCreator);

   void onPropertySynchronization(String propertyName, AstPropertyOwner propertyOwner,
                                  AstPropertySynchronizationDirection direction, AstStatus status);

   void onGetReSynchronizationDataEnd(AstStatus status, String data, int format);

   void onGenerateOtpEnd(AstStatus status, String otpValue);

   void onDeviceConnection(AstDeviceType deviceType, AstConnectionState connectionState);

   void onServerConnection(AstDeviceType deviceType, AstConnectionState connectionState);

   void onDisconnectHwDeviceEnd(AstStatus status);

   void onRegisterMessagingEnd(AstStatus status);

   void onDisplayMessage(AstDeviceType deviceType, String displayData, AstMessageType messageType);

   void onInfoHardwareDisplayMessageBegin();

   void onInfoHardwareDisplayMessageEnd();

   void onInfoHardwareTransactionBegin();

   void onInfoHardwareTransactionEnd();

   void onTransactionBlockBegin(AstDeviceType deviceType, int timeout);

   void onTransactionBlockEnd(AstDeviceType deviceType);

   void onCertificateDataAvailable(AstDeviceType device, byte[] certificate);

   void onSetUserIdEnd(AstStatus status);

   void onBusyBegin();

   void onBusyEnd();
}
