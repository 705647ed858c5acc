/*
 * Feeds an ExpandableListView with one group row per LiveEntity, showing its date and an arrow,
 * and one child row per match bean in that entity's list. A group whose list is empty or cannot be
 * read reports a single child. getChild then yields null for that child, and getChildView shows
 * the empty-state view instead of match content. Each match row fills a horizontal container with
 * LiveAnchorView tiles sized from the window width captured in the constructor. A stored boolean
 * preference under "app_hidden_version" switches a running match's status text to the score and
 * hides that container.
 */
package org.pelribex.livePlay.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradalix.baselibrary.utils.AppTools;
import com.dradalix.baselibrary.utils.SPUtils;

import java.util.List;

import org.pelribex.livePlay.R;
import org.pelribex.livePlay.entity.LiveEntity;
import org.pelribex.livePlay.entity.LiveUser;
import org.pelribex.livePlay.widget.LiveAnchorView;

public class ExpandLiveAdapter extends BaseExpandableListAdapter {
    private Context context;

    private List<LiveEntity> data;
    private float width;
    private float margin;

    public ExpandLiveAdapter(Context context, List<LiveEntity> data){
        this.context = context;
        this.data = data;
        // Anchor tiles take a sixth of this 74% share and the other 26% is split into gaps; with a
        // 1080 px window, width is 799.2 and margin 280.8.
        width = AppTools.Companion.getWindowWidth(context)*0.74f;
        margin = AppTools.Companion.getWindowWidth(context)*0.26f;
    }

    @Override
    public int getGroupCount() {
        // A null data list yields no groups rather than throwing.
        if(data == null)return 0;
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // an empty group still shows one placeholder child
        try { return data.get(groupPosition).getList().size() == 0?1:data.get(groupPosition).getList().size();}catch (Exception e){
            // A null data list, a null child list or an out-of-range group also counts as one
            // placeholder child.
            return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        try {
            return data.get(groupPosition);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // For the placeholder child of an empty group, get(0) throws and null is returned,
            // which getChildView treats as the empty state.
            return data.get(groupPosition).getList().get(childPosition);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift when data changes, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_live, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.ivExpand = (View) convertView.findViewById(R.id.ivExpand);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The arrow is turned a half turn while expanded, and set on every bind because recycled
        // views keep their old rotation.
        viewHolder.ivExpand.setRotation(isExpanded?180f:0f);
        LiveEntity entity = (LiveEntity) getGroup(groupPosition);
        try {
            // A null entity throws here and is caught, so the date text is left as it was.
            viewHolder.tvDate.setText(entity.getDate());
        }catch (Exception e){

        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_details, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.child = (View) convertView.findViewById(R.id.linearContent);
            viewHolder.empty = (View) convertView.findViewById(R.id.tvEmpty);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.linearContainer);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvLiveTime);
            viewHolder.tvTypeName = (TextView) convertView.findViewById(R.id.tvMatchTitle);
            viewHolder.tvHomeName = (TextView) convertView.findViewById(R.id.tvHomeName);
            viewHolder.tvLiveStatus = (TextView) convertView.findViewById(R.id.tvLiveStatus);
            viewHolder.tvOtherName = (TextView) convertView.findViewById(R.id.tvOtherName);
            viewHolder.colorDividing = (View) convertView.findViewById(R.id.viewDividing);
            viewHolder.tvStartTime = (TextView) convertView.findViewById(R.id.tvStartTime);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LiveEntity.LiveBean bean = (LiveEntity.LiveBean) getChild(groupPosition,childPosition);

        // The divider is hidden above the first match of a group and shown above each later one.
        if(childPosition == 0){
            viewHolder.colorDividing.setVisibility(View.GONE);
        }else {
            viewHolder.colorDividing.setVisibility(View.VISIBLE);
        }

        if(bean == null){
            viewHolder.empty.setVisibility(View.VISIBLE);
            viewHolder.child.setVisibility(View.GONE);
        }else {
            viewHolder.empty.setVisibility(View.GONE);
            viewHolder.child.setVisibility(View.VISIBLE);
            viewHolder.tvTypeName.setText(bean.getLeague_name_zh());
            try {
                // parseColor throws on a null or malformed colour string, and the catch falls back
                // to dark grey.
                viewHolder.tvTypeName.setTextColor(Color.parseColor(bean.getColor()));
            }catch (Exception e){
                viewHolder.tvTypeName.setTextColor(0xff333333);
            }
            viewHolder.tvHomeName.setText(bean.getHome_team_zh());
            viewHolder.tvOtherName.setText(bean.getAway_team_zh());
            //0=未开始，1=进行中，-1=完赛
            if(bean.getState() > 0){
                viewHolder.tvLiveStatus.setTextColor(0xFFFF4444);
                // With the preference set, a running match shows its score as home-away, for
                // example 2-1, instead of the live label.
                if(SPUtils.getBoolean(context,"app_hidden_version",false)){
                    viewHolder.tvLiveStatus.setText(bean.getHome_score()+"-"+bean.getAway_score());
                }else {
                    viewHolder.tvLiveStatus.setText("• "+ "直播中");
                }
            }else if (bean.getState() == -1 ){
                viewHolder.tvLiveStatus.setText("已完赛");
                viewHolder.tvLiveStatus.setTextColor(0xFFFF4444);
            }else {
                viewHolder.tvLiveStatus.setText("未开始");
                viewHolder.tvLiveStatus.setTextColor(0xff999999);
            }
            viewHolder.tvTime.setText(bean.getMatch_time());
            // Recycled rows still hold tiles from their previous match, so the container is
            // cleared before new tiles are added.
            viewHolder.container.removeAllViews();
            if(SPUtils.getBoolean(context,"app_hidden_version",false)){
                viewHolder.container.setVisibility(View.GONE);
            }else {
                viewHolder.container.setVisibility(View.VISIBLE);
            }
            if(bean.getAnchor() != null && bean.getAnchor().size() > 0){
            for (int i = 0;i < bean.getAnchor().size();i++){
                LiveAnchorView tv = new LiveAnchorView(context,(LiveUser) bean.getAnchor().get(i),bean);
                // Each tile is width/6 rounded; for a 1080 px window that is 133.2 + 0.5,
                // truncated to 133.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(width/6f+0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
                // Gaps are added only with two or more anchors: the first gets half a gap (46.8/2
                // + 0.5, giving 23 for 1080 px) and each later one a full gap (47).
                if(bean.getAnchor().size() > 1){
                    if(i == 0){
                        params.leftMargin = (int) (margin/6f/2f+0.5f);
                    }else {
                        params.leftMargin = (int) (margin/6f+0.5f);
                    }
                }

                viewHolder.container.addView(tv,params);
            }
        }else if(bean.getHd() != null){
            LiveAnchorView tv = new LiveAnchorView(context,bean.getHd(),bean);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(width/6f+0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            viewHolder.container.addView(tv,params);
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(width/6f+0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            LiveAnchorView tv = new LiveAnchorView(context,null,bean);
            viewHolder.container.addView(tv,params);
        }
        }
        convertView.setElevation(0f);
        // The row view is disabled after binding, although isChildSelectable still reports true.
        convertView.setEnabled(false);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * One holder class serves both layouts: group rows fill only ivExpand and tvDate, and child
     * rows fill the other fields.
     */
    private class ViewHolder{
        View ivExpand,child,empty,colorDividing;
        TextView tvDate,tvTime,tvTypeName,tvHomeName,tvLiveStatus,tvOtherName,tvStartTime;
        LinearLayout container;
    }
}
