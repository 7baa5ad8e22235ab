/*
 * Shows a searchable list of countries and regions with their dialing codes, and returns the
 * picked code to the calling activity. onCreate parses the built-in table from loadCountryCode
 * into CountryCodeItem objects, sorts them with ChineseSortUtils, keeps the result in
 * countryCodeItemList and loads it into the adapter. The search view set up in onCreateOptionsMenu
 * refills the adapter with the items of that master list whose country name contains the typed
 * text. Tapping a row puts its code, without a leading plus, into the result intent under
 * "countryCode" and finishes the activity.
 */
package com.lanlabex.glasscutter.login.loginlib;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.adapter.IItemAdapterLayoutOperator;
import com.lanlabex.commonlib.adapter.ItemAdapter;
import com.lanlabex.commonlib.utils.ChineseSortUtils;
import com.lanlabex.commonlib.utils.NameBean;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.databinding.ActivityCountryCodeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 选择国家与地区代码
 */
public class CountryCodeActivity extends BaseAppCompatActivity {

    /**
     * View binding for the activity layout, set in onCreate before any view is touched.
     */
    ActivityCountryCodeBinding binding;
    /**
     * Holds only the rows now on screen, which after a search is a filtered subset of
     * countryCodeItemList, so row positions must be looked up here and not in the master list.
     */
    ItemAdapter<CountryCodeItem> countryCodeAdapter;
    /**
     * Full sorted list, built once in onCreate and not changed afterwards; each search filters
     * from it, so an earlier filter never narrows a later one.
     */
    private List<CountryCodeItem> countryCodeItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountryCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("国家与地区");
        final int itemLayoutId = R.layout.country_code_list_item;
        countryCodeAdapter = new ItemAdapter<>(this, itemLayoutId, new IItemAdapterLayoutOperator<CountryCodeItem>() {
            // Views of the row being bound: onGetData stores them and onSetData writes into them,
            // so onSetData relies on onGetData having run for that same row view first.
            TextView title, content;

            @Override
            public void onGetData(View view, int itemLayoutId) {
                title = view.findViewById(R.id.title);
                content = view.findViewById(R.id.content);
            }

            @Override
            public void onSetData(int position, CountryCodeItem simpleDataModel, View convertView, ItemAdapter<CountryCodeItem> availableItemAdapterFinal) {
                title.setText(simpleDataModel.getCountry());
                // The plus sign is added only for display; the stored code and the returned extra
                // carry no plus, e.g. code 86 shows as +86 but is returned as 86.
                content.setText("+" + simpleDataModel.getCode());
            }
        });
        binding.listView.setAdapter(countryCodeAdapter);
        String contentString = loadCountryCode();
        // Each line of the table becomes one entry; the table has no trailing newline, and
        // String.split drops trailing empty strings anyway, so no blank entry is produced.
        String[] contentStrings = contentString.split("\n");
        List<NameBean> nameBeanList = new ArrayList<>();
        for (String each : contentStrings) {
            // Splits on every colon, so split[0] is the name and split[1] the code, e.g. "中国:86"
            // gives 中国 and 86; a line without a colon throws ArrayIndexOutOfBoundsException, and
            // text after a second colon is dropped.
            String[] split = each.split(":");
            // Items are collected as NameBean so that the list can be handed to ChineseSortUtils.
            nameBeanList.add(new CountryCodeItem(split[0], split[1]));
        }
        // The return value is not used, so the code relies on sortList reordering nameBeanList in
        // place.
        ChineseSortUtils.sortList(nameBeanList);
        countryCodeItemList = new ArrayList<>();
        for (NameBean nameBean : nameBeanList) {
            // The cast holds because every element added above was built as a CountryCodeItem.
            countryCodeItemList.add((CountryCodeItem) nameBean);
        }
        countryCodeAdapter.addAll(countryCodeItemList);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The launching intent is reused as the result, so its original extras go back to the
            // caller together with countryCode.
            Intent intent = getIntent();
            // The item comes from the adapter rather than countryCodeItemList because position
            // indexes the possibly filtered rows.
            CountryCodeItem dataModel = countryCodeAdapter.getItem(position);
            intent.putExtra("countryCode", dataModel.getCode());
            // setResult must come before finish so that the caller receives RESULT_OK and the
            // code.
            setResult(RESULT_OK, intent);
            this.finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu, with its search item, visible.
        getMenuInflater().inflate(R.menu.menu_toolbar_search_view, menu);
        initSearch(menu);
        return true;
    }

    private void initSearch(Menu menu) {
        MenuItem findItem = menu.findItem(R.id.menu_search_view);
        // The action view declared for menu_search_view must be an androidx SearchView, otherwise
        // this cast throws ClassCastException.
        SearchView searchView = (SearchView) findItem.getActionView();
        // Submitting and typing run the same filter, so the submit button only re-applies the
        // current text.
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing first leaves the adapter with just the matches, instead of appending
                // them to the previous rows.
                countryCodeAdapter.clear();
                // Matching is a case-sensitive substring test on the country name only, and it
                // keeps the master order; typing 中国 keeps 中国香港, 中国澳门, 中国 and 中国台湾 in their sorted
                // positions.
                List<CountryCodeItem> collect = countryCodeItemList.stream().filter(item -> item.getCountry().contains(query)).collect(Collectors.toList());
                countryCodeAdapter.addAll(collect);
                countryCodeAdapter.notifyDataSetChanged();
                // Returning true marks the submit as handled, so SearchView does not run its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke and rebuilds from the full list each time, so deleting
                // characters widens the results again.
                countryCodeAdapter.clear();
                // An empty text matches every item because contains("") is true, so clearing the
                // box restores the full list.
                List<CountryCodeItem> collect = countryCodeItemList.stream().filter(item -> item.getCountry().contains(newText)).collect(Collectors.toList());
                countryCodeAdapter.addAll(collect);
                countryCodeAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * 每行格式为 "国家或地区:区号"
     */
    private String loadCountryCode() {
        // Names must not contain ':' because the parser splits on every colon. Some codes appear
        // on several lines, such as 1 for both 美国 and 加拿大; each line still becomes its own row,
        // and a pick returns the code of the tapped row.
        return "马来西亚:60\n" +
                "印度尼西亚:62\n" +
                "菲律宾:63\n" +
                "新加坡:65\n" +
                "泰国:66\n" +
                "文莱:673\n" +
                "日本:81\n" +
                "韩国:82\n" +
                "越南:84\n" +
                "朝鲜:850\n" +
                "中国香港:852\n" +
                "中国澳门:853\n" +
                "柬埔寨:855\n" +
                "老挝:856\n" +
                "中国:86\n" +
                "中国台湾:886\n" +
                "孟加拉国:880\n" +
                "土耳其:90\n" +
                "印度:91\n" +
                "巴基斯坦:92\n" +
                "阿富汗:93\n" +
                "斯里兰卡:94\n" +
                "缅甸:95\n" +
                "马尔代夫:960\n" +
                "黎巴嫩:961\n" +
                "约旦:962\n" +
                "叙利亚:963\n" +
                "伊拉克:964\n" +
                "科威特:965\n" +
                "沙特阿拉伯:966\n" +
                "阿曼:968\n" +
                "以色列:972\n" +
                "巴林:973\n" +
                "卡塔尔:974\n" +
                "不丹:975\n" +
                "蒙古:976\n" +
                "尼泊尔:977\n" +
                "伊朗:98\n" +
                "塞浦路斯:357\n" +
                "巴勒斯坦:970\n" +
                "阿联酋:971\n" +
                "也门:967\n" +
                "俄罗斯联邦:7\n" +
                "希腊:30\n" +
                "荷兰:31\n" +
                "比利时:32\n" +
                "法国:33\n" +
                "西班牙:34\n" +
                "直布罗陀:350\n" +
                "葡萄牙:351\n" +
                "卢森堡:352\n" +
                "爱尔兰:353\n" +
                "冰岛:354\n" +
                "阿尔巴尼亚:355\n" +
                "马耳他:356\n" +
                "安道尔:376\n" +
                "芬兰:358\n" +
                "保加利亚:359\n" +
                "匈牙利:36\n" +
                "德国:49\n" +
                "南斯拉夫:381\n" +
                "意大利:39\n" +
                "圣马力诺:378\n" +
                "梵蒂冈:3906698\n" +
                "罗马尼亚:40\n" +
                "瑞士:41\n" +
                "列支敦士登:423\n" +
                "奥地利:43\n" +
                "英国:44\n" +
                "丹麦:45\n" +
                "瑞典:46\n" +
                "挪威:47\n" +
                "波兰:48\n" +
                "捷克:420\n" +
                "斯洛伐克:421\n" +
                "摩纳哥:377\n" +
                "马其顿:389\n" +
                "科罗地亚:385\n" +
                "斯洛文尼亚:386\n" +
                "波斯尼亚和塞哥维那:387\n" +
                "亚美尼亚共和国:374\n" +
                "白俄罗斯共和国:375\n" +
                "格鲁吉亚共和国:995\n" +
                "哈萨克斯坦共和国:7\n" +
                "吉尔吉斯坦共和国:996\n" +
                "乌兹别克斯坦共和国:998\n" +
                "塔吉克斯坦共和国:992\n" +
                "土库曼斯坦共和国:993\n" +
                "乌克兰:380\n" +
                "立陶宛:370\n" +
                "拉脱维亚:371\n" +
                "爱沙尼亚:372\n" +
                "摩尔多瓦:373\n" +
                "阿塞拜疆:994\n" +
                "埃及:20\n" +
                "摩洛哥:212\n" +
                "阿尔及利亚:213\n" +
                "突尼斯:216\n" +
                "利比亚:218\n" +
                "冈比亚:220\n" +
                "塞内加尔:221\n" +
                "毛里塔尼亚:222\n" +
                "马里:223\n" +
                "几内亚:224\n" +
                "科特迪瓦:225\n" +
                "布基拉法索:226\n" +
                "尼日尔:227\n" +
                "多哥:228\n" +
                "贝宁:229\n" +
                "毛里求斯:230\n" +
                "利比里亚:231\n" +
                "塞拉利昂:232\n" +
                "加纳:233\n" +
                "尼日利亚:234\n" +
                "乍得:235\n" +
                "中非:236\n" +
                "喀麦隆:237\n" +
                "佛得角:238\n" +
                "圣多美:239\n" +
                "普林西比:239\n" +
                "赤道几内亚:240\n" +
                "加蓬:241\n" +
                "刚果:242\n" +
                "扎伊尔:243\n" +
                "安哥拉:244\n" +
                "几内亚比绍:245\n" +
                "阿森松:247\n" +
                "塞舌尔:248\n" +
                "苏丹:249\n" +
                "卢旺达:250\n" +
                "埃塞俄比亚:251\n" +
                "索马里:252\n" +
                "吉布提:253\n" +
                "肯尼亚:254\n" +
                "坦桑尼亚:255\n" +
                "乌干达:256\n" +
                "布隆迪:257\n" +
                "莫桑比克:258\n" +
                "赞比亚:260\n" +
                "马达加斯加:261\n" +
                "留尼旺岛:262\n" +
                "津巴布韦:263\n" +
                "纳米比亚:264\n" +
                "马拉维:265\n" +
                "莱索托:266\n" +
                "博茨瓦纳:267\n" +
                "斯威士兰:268\n" +
                "科摩罗:269\n" +
                "南非:27\n" +
                "圣赫勒拿:290\n" +
                "阿鲁巴岛:297\n" +
                "法罗群岛:298\n" +
                "厄里特里亚:291\n" +
                "加那利群岛(西)(拉斯帕尔马斯):3428\n" +
                "加那利群岛(西)(圣克鲁斯):3422\n" +
                "迪戈加西亚:246\n" +
                "桑给巴尔:259\n" +
                "马约特岛:269\n" +
                "美国:1\n" +
                "加拿大:1\n" +
                "中途岛:1808\n" +
                "夏威夷:1808\n" +
                "威克岛:1808\n" +
                "安圭拉岛:1264\n" +
                "维尔京群岛:1340\n" +
                "圣卢西亚:1758\n" +
                "波多黎各:1809\n" +
                "牙买加:1876\n" +
                "巴哈马:1242\n" +
                "巴巴多斯:1246\n" +
                "阿拉斯加:1907\n" +
                "格陵兰岛:299\n" +
                "安提瓜和巴布达:1268\n" +
                "百慕大群岛:1441\n" +
                "开曼群岛:1345\n" +
                "多米尼加联邦:1767\n" +
                "多米尼加共和国:1809\n" +
                "格林纳达:1473\n" +
                "蒙特塞拉特岛:1664\n" +
                "荷属安的列斯群岛:599\n" +
                "波多黎哥:1787\n" +
                "圣皮埃尔岛密克隆岛（法）:508\n" +
                "圣克里斯托弗和尼维斯:1869\n" +
                "圣文森特岛（英）:1784\n" +
                "特立尼达和多巴哥:1868\n" +
                "特克斯和凯科斯群岛:1649\n" +
                "瓜多罗普:590\n" +
                "福克兰群岛:500\n" +
                "伯利兹:501\n" +
                "危地马拉:502\n" +
                "萨尔瓦多:503\n" +
                "洪都拉斯:504\n" +
                "尼加拉瓜:505\n" +
                "哥斯达黎加:506\n" +
                "巴拿马:507\n" +
                "海地:509\n" +
                "秘鲁:51\n" +
                "墨西哥:52\n" +
                "古巴:53\n" +
                "阿根廷:54\n" +
                "巴西:55\n" +
                "智利:56\n" +
                "哥伦比亚:57\n" +
                "委内瑞拉:58\n" +
                "玻利维亚:591\n" +
                "圭亚那:592\n" +
                "厄瓜多尔:593\n" +
                "法属圭亚那:594\n" +
                "巴拉圭:595\n" +
                "马提尼克:596\n" +
                "苏里南:597\n" +
                "乌拉圭:598\n" +
                "澳大利亚:61\n" +
                "新西兰:64\n" +
                "关岛:1671\n" +
                "科科斯岛:619162\n" +
                "诺福克岛:672\n" +
                "圣诞岛:619164\n" +
                "瑙鲁:674\n" +
                "汤加:676\n" +
                "所罗门群岛:677\n" +
                "瓦努阿图:678\n" +
                "斐济:679\n" +
                "科克群岛:682\n" +
                "纽埃岛:683\n" +
                "东萨摩亚:684\n" +
                "西萨摩亚:685\n" +
                "基里巴斯:686\n" +
                "图瓦卢:688\n" +
                "法属波里尼西亚、塔希提:689\n" +
                "马里亚纳群岛:1670\n" +
                "新咯里多尼亚群岛:687\n" +
                "巴布亚新几内亚:675\n" +
                "帕劳:680\n" +
                "托克鲁:690\n" +
                "密克罗尼西亚:691\n" +
                "马绍尔群岛:692\n" +
                "瓦里斯和富士那群岛:1681";
    }

    /**
     * List entry for one table line: it keeps the country name and code as given, and passes the
     * name to the NameBean base so that the entry can go through ChineseSortUtils.
     */
    public static class CountryCodeItem extends NameBean {
        private String code;
        private String country;

        public CountryCodeItem(String country, String code) {
            super(country);
            this.code = code;
            this.country = country;
        }

        /**
         * Digits only, without a plus; this is the value sent back as the countryCode extra.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The name read by both the row title and the search filter.
         */
        public String getCountry() {
            return country;
        }

        /**
         * Updates only the field used for display and search; the name passed to the NameBean
         * constructor is not touched here.
         */
        public void setCountry(String country) {
            this.country = country;
        }
    }

}
