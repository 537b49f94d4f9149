package com.vallarel.network;

/**
 * Callback that receives one untyped result object through update.
 */
public interface UpdateView {
    void update(Object o);
}
