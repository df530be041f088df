package bindingids;

import build.BR;

/**
 * Data binding variable ids of the printer module's layouts (the app shares one BR): the page
 * model is the layout's viewModel variable, which has the id of BR.vm.
 */
public final class PrinterBindings {

    public static final int VIEW_MODEL = BR.vm;

    private PrinterBindings() {
    }
}
