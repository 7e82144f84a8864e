// Stand-in for the capture SDK's native core: the field configuration natives. The core keeps no
// per-document fields, so a configuration has no field groups.
package de.capturecore;

import de.valvono.domain.DSFieldConfiguration;
import de.valvono.domain.DSFieldGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSFieldConfiguration.class, isInAndroidSdk = false)
public class ShadowDSFieldConfiguration {

    @Implementation
    protected DSFieldGroup[] getFieldGroups() {
        return new DSFieldGroup[0];
    }
}
