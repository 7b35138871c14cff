// Stand-in for vivo's ad SDK: an init error, which this stand-in never gives.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
