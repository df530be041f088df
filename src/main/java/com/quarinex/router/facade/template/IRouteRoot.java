package com.quarinex.router.facade.template;

/**
 * A generated route table. loadInto fills the table's key-to-class map; it must run before the
 * table is asked for a key.
 */
public interface IRouteRoot {

    void loadInto();
}
