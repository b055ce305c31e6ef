/*
 * Holds typed references to the views of the activity_sign_contract layout along with one bindable
 * variable, viewModel, typed as PropertyPresenter, and offers static factories to inflate that
 * layout or bind to a view already inflated from it. The inflating overloads reach
 * ViewDataBinding.inflateInternal and the binding overloads reach the inherited three-argument
 * bind, both with R.layout.activity_sign_contract. The shorter overloads supply the default
 * component and, when no parent is given, a null root without attaching. View fields are fixed
 * once the constructor returns, while viewModel changes only through the abstract setViewModel or
 * a direct write to the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

import app.mine.home.property.certificate.PropertyPresenter;

/**
 * Abstract because setViewModel has no body here; callers obtain instances through the static
 * factories.
 */
public abstract class SignContractBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods apply without a cast; it is the first view argument
   * the constructor takes.
   */
  @NonNull
  public final View contentView;

  /**
   * The button fields are declared first, fourth, second, third, but the constructor takes them
   * first, second, third, fourth. Each assignment goes by name, so declaration order has no effect
   * on which button lands in which field.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ConstraintLayout constraintLayoutA;

  @NonNull
  public final ConstraintLayout constraintLayoutB;

  @NonNull
  public final ConstraintLayout constraintLayoutC;

  @NonNull
  public final ConstraintLayout constraintLayoutD;

  @NonNull
  public final ConstraintLayout constraintLayoutE;

  @NonNull
  public final ConstraintLayout constraintLayoutF;

  @NonNull
  public final ConstraintLayout constraintLayoutG;

  @NonNull
  public final ConstraintLayout constraintLayoutH;

  @NonNull
  public final ConstraintLayout constraintLayoutI;

  @NonNull
  public final ConstraintLayout constraintLayoutJ;

  /**
   * This class never reads these fields; text typed into them is reached through getText on each
   * field.
   */
  @NonNull
  public final EditText editTextA;

  @NonNull
  public final EditText editTextB;

  @NonNull
  public final EditText editTextC;

  @NonNull
  public final EditText editTextD;

  @NonNull
  public final FrameLayout frameLayoutA;

  @NonNull
  public final FrameLayout frameLayoutB;

  @NonNull
  public final FrameLayout frameLayoutC;

  @NonNull
  public final FrameLayout frameLayoutD;

  /**
   * These are the platform android.widget.GridLayout, not the AndroidX one, as the import shows,
   * so only the platform class's API applies.
   */
  @NonNull
  public final GridLayout gridLayoutA;

  @NonNull
  public final GridLayout gridLayoutB;

  @NonNull
  public final ImageView imageViewA;

  @NonNull
  public final ImageView imageViewB;

  @NonNull
  public final ImageView imageViewC;

  @NonNull
  public final ImageView imageViewD;

  @NonNull
  public final ImageView imageViewE;

  @NonNull
  public final ImageView imageViewF;

  @NonNull
  public final ImageView imageViewG;

  @NonNull
  public final ImageView imageViewH;

  @NonNull
  public final ImageView imageViewI;

  @NonNull
  public final ImageView imageViewJ;

  @NonNull
  public final ImageView imageViewK;

  @NonNull
  public final ImageView imageViewL;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearLayoutB;

  @NonNull
  public final LinearLayout linearLayoutC;

  @NonNull
  public final LinearLayout linearLayoutD;

  @NonNull
  public final LinearLayout linearLayoutE;

  @NonNull
  public final LinearLayout linearLayoutF;

  /**
   * A RecyclerView shows no rows until it has a layout manager and an adapter, and this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final TextView textViewH;

  @NonNull
  public final TextView textViewI;

  @NonNull
  public final TextView textViewJ;

  @NonNull
  public final TextView textViewK;

  @NonNull
  public final TextView textViewL;

  @NonNull
  public final TextView textViewM;

  @NonNull
  public final TextView textViewN;

  @NonNull
  public final TextView textViewO;

  @NonNull
  public final TextView textViewP;

  @NonNull
  public final TextView textViewQ;

  @NonNull
  public final TextView textViewR;

  @NonNull
  public final TextView textViewS;

  @NonNull
  public final TextView textViewT;

  @NonNull
  public final TextView textViewU;

  @NonNull
  public final TextView textViewV;

  @NonNull
  public final TextView textViewW;

  @NonNull
  public final TextView textViewX;

  @NonNull
  public final TextView textViewY;

  /**
   * Both are typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @Bindable
  public PropertyPresenter viewModel;

  /**
   * Arguments are positional, and callers must follow this order. After contentView and the four
   * buttons come groups by type: ten ConstraintLayouts, four EditTexts, four FrameLayouts, two
   * GridLayouts, twelve ImageViews, six LinearLayouts, one RecyclerView, twenty-five TextViews
   * from A to Y, then viewA and viewB. A shift within a group still compiles but puts views in the
   * wrong fields.
   */
  public SignContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, Button firstButton, Button secondButton, Button thirdButton,
      Button fourthButton, ConstraintLayout constraintLayoutA, ConstraintLayout constraintLayoutB,
      ConstraintLayout constraintLayoutC, ConstraintLayout constraintLayoutD,
      ConstraintLayout constraintLayoutE, ConstraintLayout constraintLayoutF,
      ConstraintLayout constraintLayoutG, ConstraintLayout constraintLayoutH,
      ConstraintLayout constraintLayoutI, ConstraintLayout constraintLayoutJ, EditText editTextA,
      EditText editTextB, EditText editTextC, EditText editTextD, FrameLayout frameLayoutA,
      FrameLayout frameLayoutB, FrameLayout frameLayoutC, FrameLayout frameLayoutD,
      GridLayout gridLayoutA, GridLayout gridLayoutB, ImageView imageViewA, ImageView imageViewB,
      ImageView imageViewC, ImageView imageViewD, ImageView imageViewE, ImageView imageViewF,
      ImageView imageViewG, ImageView imageViewH, ImageView imageViewI, ImageView imageViewJ,
      ImageView imageViewK, ImageView imageViewL, LinearLayout linearLayoutA,
      LinearLayout linearLayoutB, LinearLayout linearLayoutC, LinearLayout linearLayoutD,
      LinearLayout linearLayoutE, LinearLayout linearLayoutF, RecyclerView recyclerView,
      TextView textViewA, TextView textViewB, TextView textViewC, TextView textViewD,
      TextView textViewE, TextView textViewF, TextView textViewG, TextView textViewH,
      TextView textViewI, TextView textViewJ, TextView textViewK, TextView textViewL,
      TextView textViewM, TextView textViewN, TextView textViewO, TextView textViewP,
      TextView textViewQ, TextView textViewR, TextView textViewS, TextView textViewT,
      TextView textViewU, TextView textViewV, TextView textViewW, TextView textViewX,
      TextView textViewY, View viewA, View viewB) {
    // ViewDataBinding keeps the component, root and local field count as its own state before the
    // view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.constraintLayoutA = constraintLayoutA;
    this.constraintLayoutB = constraintLayoutB;
    this.constraintLayoutC = constraintLayoutC;
    this.constraintLayoutD = constraintLayoutD;
    this.constraintLayoutE = constraintLayoutE;
    this.constraintLayoutF = constraintLayoutF;
    this.constraintLayoutG = constraintLayoutG;
    this.constraintLayoutH = constraintLayoutH;
    this.constraintLayoutI = constraintLayoutI;
    this.constraintLayoutJ = constraintLayoutJ;
    this.editTextA = editTextA;
    this.editTextB = editTextB;
    this.editTextC = editTextC;
    this.editTextD = editTextD;
    this.frameLayoutA = frameLayoutA;
    this.frameLayoutB = frameLayoutB;
    this.frameLayoutC = frameLayoutC;
    this.frameLayoutD = frameLayoutD;
    this.gridLayoutA = gridLayoutA;
    this.gridLayoutB = gridLayoutB;
    this.imageViewA = imageViewA;
    this.imageViewB = imageViewB;
    this.imageViewC = imageViewC;
    this.imageViewD = imageViewD;
    this.imageViewE = imageViewE;
    this.imageViewF = imageViewF;
    this.imageViewG = imageViewG;
    this.imageViewH = imageViewH;
    this.imageViewI = imageViewI;
    this.imageViewJ = imageViewJ;
    this.imageViewK = imageViewK;
    this.imageViewL = imageViewL;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.linearLayoutC = linearLayoutC;
    this.linearLayoutD = linearLayoutD;
    this.linearLayoutE = linearLayoutE;
    this.linearLayoutF = linearLayoutF;
    this.recyclerView = recyclerView;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.textViewN = textViewN;
    this.textViewO = textViewO;
    this.textViewP = textViewP;
    this.textViewQ = textViewQ;
    this.textViewR = textViewR;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.textViewV = textViewV;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
    this.textViewY = textViewY;
    this.viewA = viewA;
    this.viewB = viewB;
  }

  /**
   * Abstract, so the implementing class decides what setting the variable does; null is accepted.
   */
  public abstract void setViewModel(@Nullable PropertyPresenter viewModel);

  @Nullable
  public PropertyPresenter getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SignContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null root and attachToRoot false, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the hierarchy is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast matches the declared return type of this generic call.
    return (SignContractBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_contract, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is fixed to null, so the top element's layout_ attributes are not applied until the
    // view gets a parent.
    return (SignContractBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_contract, null, false, component);
  }

  public static SignContractBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_sign_contract; the default component is
    // passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignContractBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind, not this two-argument
    // overload, and its result needs the cast.
    return (SignContractBinding)bind(component, view, R.layout.activity_sign_contract);
  }
}
