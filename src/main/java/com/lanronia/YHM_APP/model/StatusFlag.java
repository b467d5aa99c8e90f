/*
 * Holds one public, mutable enabled flag and nothing else.
 */
package com.lanronia.YHM_APP.model;

public class StatusFlag {
    public boolean enabled;
}
