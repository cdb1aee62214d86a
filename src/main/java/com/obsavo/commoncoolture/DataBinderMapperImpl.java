/*
 * Maps data binding layouts to their generated binding classes and back. A layout resource id is
 * first turned into a small positive index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that index, checks that the root view's tag is the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId runs the reverse path from tag string to
 * resource id via InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names via
 * InnerBrLookup. All three tables are static and filled once when their class initializes, and
 * they must agree with each other for a layout to round-trip.
 */
package com.obsavo.commoncoolture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.FragmentContainerBindingImpl;
import app.databinding.MainFragmentBindingImpl;
import app.databinding.ExpandableHistoryBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.RankingsBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.QuestionBindingImpl;
import app.databinding.QuestionnaireActivityBindingImpl;
import app.databinding.QuizResultBindingImpl;
import app.databinding.RankItemBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.AnswerBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.UserHistoryBindingImpl;
import app.databinding.EmptyBindingImpl;
import app.databinding.ViewGridBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.TopicHistoryBindingImpl;
import app.databinding.ToolbarBindingImpl;

import app.text.StringHelper;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 20 and must stay positive: SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 3;

  private static final int LAYOUT_CUSTOMTOOLBAR = 4;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTPROFILE = 7;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRE = 8;

  private static final int LAYOUT_FRAGMENTQUIZRESULT = 9;

  private static final int LAYOUT_FRAGMENTRANKINGS = 10;

  private static final int LAYOUT_FRAGMENTREGISTER = 11;

  private static final int LAYOUT_LAYOUTANSWERITEM = 12;

  private static final int LAYOUT_LAYOUTCATEGORYITEM = 13;

  private static final int LAYOUT_LAYOUTCOMBINEDSTATISTICITEM = 14;

  private static final int LAYOUT_LAYOUTPROGRESSITEM = 15;

  private static final int LAYOUT_LAYOUTPROGRESSTRACKER = 16;

  private static final int LAYOUT_LAYOUTRANKITEM = 17;

  private static final int LAYOUT_LAYOUTRESULTITEM = 18;

  private static final int LAYOUT_LAYOUTSTATISTICITEM = 19;

  private static final int LAYOUT_LAYOUTSUBSTATISTICSITEM = 20;

  // Maps layout resource ids to the internal layout indices above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each entry here needs a matching case in getDataBinder and a matching tag key in
    // InnerLayoutIdLookup. Adding a layout to only one of these three places leaves it unresolved
    // on one of the paths.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaire, LAYOUT_FRAGMENTQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_result, LAYOUT_FRAGMENTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rankings, LAYOUT_FRAGMENTRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_item, LAYOUT_LAYOUTANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_item, LAYOUT_LAYOUTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_combined_statistic_item, LAYOUT_LAYOUTCOMBINEDSTATISTICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_item, LAYOUT_LAYOUTPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_tracker, LAYOUT_LAYOUTPROGRESSTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_item, LAYOUT_LAYOUTRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_result_item, LAYOUT_LAYOUTRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_item, LAYOUT_LAYOUTSTATISTICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_statistics_item, LAYOUT_LAYOUTSUBSTATISTICSITEM);
  }

  /**
   * Builds a new one-element list on every call, holding the mapper from the data binding
   * library's baseAdapters package as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the layout id to an index, requires a tag on the view, then lets the switch pick the
   * binding class. An unregistered layout id returns null. A registered id whose view carries the
   * wrong tag throws rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered above comes back as 0, so the tag is never read and control falls
    // through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be registered, so an untagged view of
      // an unrelated layout is not an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag. For example, layoutId fragment_login
      // with tag "layout/fragment_profile_0" throws IllegalArgumentException instead of building
      // ProfileBindingImpl.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names, for example activity_auth builds
        // FragmentContainerBindingImpl and fragment_rankings builds RankingsBindingImpl, so renaming either
        // side means checking this pairing.
        case  LAYOUT_ACTIVITYAUTH: {
          // The literal is compared with equals on the String side, so a tag that is not a String
          // simply fails the check and reaches the throw below.
          if("layout/activity_auth_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          // The received tag is appended through its toString, so the message shows what the view
          // actually carried.
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_auth is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if("layout/activity_questionnaire_0".equals(tag)) {
            return new QuestionnaireActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_questionnaire is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if("layout/custom_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for custom_toolbar is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if("layout/fragment_categories_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_categories is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRE: {
          if("layout/fragment_questionnaire_0".equals(tag)) {
            return new QuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_questionnaire is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUIZRESULT: {
          if("layout/fragment_quiz_result_0".equals(tag)) {
            return new QuizResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_quiz_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRANKINGS: {
          if("layout/fragment_rankings_0".equals(tag)) {
            return new RankingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_rankings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if("layout/fragment_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_register is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTANSWERITEM: {
          if("layout/layout_answer_item_0".equals(tag)) {
            // This case and the category item case below build AnswerBinding and
            // CategoryItemBinding, which lack the Impl suffix the other cases use.
            return new AnswerBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_answer_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCATEGORYITEM: {
          if("layout/layout_category_item_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_category_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCOMBINEDSTATISTICITEM: {
          if("layout/layout_combined_statistic_item_0".equals(tag)) {
            return new UserHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_combined_statistic_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPROGRESSITEM: {
          if("layout/layout_progress_item_0".equals(tag)) {
            return new EmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_progress_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPROGRESSTRACKER: {
          if("layout/layout_progress_tracker_0".equals(tag)) {
            return new ViewGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_progress_tracker is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTRANKITEM: {
          if("layout/layout_rank_item_0".equals(tag)) {
            return new RankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_rank_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTRESULTITEM: {
          if("layout/layout_result_item_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_result_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSTATISTICITEM: {
          if("layout/layout_statistic_item_0".equals(tag)) {
            return new ExpandableHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_statistic_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSUBSTATISTICSITEM: {
          if("layout/layout_sub_statistics_item_0".equals(tag)) {
            return new TopicHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_sub_statistics_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for unregistered layout ids, since each of the 20 indices above has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * No path in this overload returns a binding. Its only other outcome is the exception for an
   * untagged first view of a registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read, so the index below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unregistered layout ids return null without the tag being inspected, mirroring the
    // single-view overload.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; the other views in the array are not looked at.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a root tag of the form "layout/<name>_0" to its layout id; 0 for an unknown or null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The match is exact, so "layout/fragment_login_1" or a tag with different case finds nothing
    // and yields 0. The null check comes before unboxing, so a miss cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 4 map to the names below; any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose table is filled when the class first initializes, on the first
   * convertBrIdToString call, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      // 1 is the item variable of the list layouts: category, rank, userHistory or topicHistory.
      sKeys.put(1, "item");
      sKeys.put(2, "progress");
      sKeys.put(3, "question");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Reverse of the switch in getDataBinder: tag string to layout resource id. Each key must equal
   * the literal its case compares against, so that a tag accepted there resolves here to the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Entries follow the same order and naming as INTERNAL_LAYOUT_ID_LOOKUP, so a new layout is
      // added at the matching position in both tables.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
      sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_questionnaire_0", R.layout.fragment_questionnaire);
      sKeys.put("layout/fragment_quiz_result_0", R.layout.fragment_quiz_result);
      sKeys.put("layout/fragment_rankings_0", R.layout.fragment_rankings);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/layout_answer_item_0", R.layout.layout_answer_item);
      sKeys.put("layout/layout_category_item_0", R.layout.layout_category_item);
      sKeys.put("layout/layout_combined_statistic_item_0", R.layout.layout_combined_statistic_item);
      sKeys.put("layout/layout_progress_item_0", R.layout.layout_progress_item);
      sKeys.put("layout/layout_progress_tracker_0", R.layout.layout_progress_tracker);
      sKeys.put("layout/layout_rank_item_0", R.layout.layout_rank_item);
      sKeys.put("layout/layout_result_item_0", R.layout.layout_result_item);
      sKeys.put("layout/layout_statistic_item_0", R.layout.layout_statistic_item);
      sKeys.put("layout/layout_sub_statistics_item_0", R.layout.layout_sub_statistics_item);
    }
  }
}
