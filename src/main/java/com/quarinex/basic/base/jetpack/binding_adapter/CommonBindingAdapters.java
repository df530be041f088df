package com.quarinex.basic.base.jetpack.binding_adapter;

/**
 * The same adapters under the name one layout's binding uses; every call hands on to the static
 * method inherited from BindingAdapters.
 */
public class CommonBindingAdapters extends BindingAdapters {
}
