// Stand-in for vivo's union SDK: the start options that Platform sets.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    public void setPassPrivacy(boolean passPrivacy) {
    }
}
