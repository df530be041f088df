package build;

/**
 * Data binding variable ids for every layout of the app (the modules share one BR).
 * <p>
 * _all (0) is the id an observable reports when its whole value changes; the generated bindings
 * compare it under the names all, value and CHANGE_ID too. Pages and adapters set some variables
 * under other names than the layouts declare them; those names share the id of the layout's
 * variable: the page model (viewModel, VM, vmPage, emturyViewModel) is vm, the click handlers
 * (clickProxy, clickHandler, clickAdapter, actionHandler, eventHandler, handler, actions) are
 * click, the key listeners (keyListener, onKeyListener) are key, and a list row's data (item,
 * record) is info.
 */
public class BR {
  public static final int _all = 0;

  public static final int acceptor = 1;

  public static final int click = 2;

  public static final int condition = 3;

  public static final int context = 4;

  public static final int deptType = 5;

  public static final int editable = 6;

  public static final int formatter = 7;

  public static final int historyViewModel = 8;

  public static final int info = 9;

  public static final int isAllocateIn = 10;

  public static final int isBottom = 11;

  public static final int isChecked = 12;

  public static final int isFirst = 13;

  public static final int isLast = 14;

  public static final int isSelected = 15;

  public static final int isShowDelete = 16;

  public static final int isShowFullAddress = 17;

  public static final int itemSelected = 18;

  public static final int key = 19;

  public static final int mainInfo = 20;

  public static final int mainVm = 21;

  public static final int pageVm = 22;

  public static final int page_vm = 23;

  public static final int persmission = 24;

  public static final int position = 25;

  public static final int selected = 26;

  public static final int selectedItem = 27;

  public static final int showDelete = 28;

  public static final int show_delete = 29;

  public static final int tab = 30;

  public static final int tempAmount = 31;

  public static final int vm = 32;

  public static final int vm_page = 33;

  public static final int vmhis = 34;

  public static final int all = _all;

  public static final int value = _all;

  public static final int CHANGE_ID = _all;

  public static final int VM = vm;

  public static final int viewModel = vm;

  public static final int vmPage = vm;

  public static final int emturyViewModel = vm;

  public static final int clickProxy = click;

  public static final int clickHandler = click;

  public static final int clickAdapter = click;

  public static final int actionHandler = click;

  public static final int eventHandler = click;

  public static final int handler = click;

  public static final int actions = click;

  public static final int keyListener = key;

  public static final int onKeyListener = key;

  public static final int item = info;

  public static final int record = info;
}
