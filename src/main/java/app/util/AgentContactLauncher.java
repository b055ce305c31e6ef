/*
 * Opens the dialer with the agent's number filled in. ACTION_DIAL leaves placing the call to the
 * user, so no call permission is needed.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.tangshan.model.dto.AgentStatDTO;

/**
 * 拨打经纪人电话
 */
public final class AgentContactLauncher {

    private AgentContactLauncher() {
    }

    public static void call(AgentStatDTO agent, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + agent.getAgentPhone())));
    }
}
