/*
 * Reacts to switch changes for two screens through one listener class, choosing by type. Types 0
 * to 3 edit GeneratePasswordActivity.characterSet, adding or removing the uppercase, lowercase,
 * digit or symbol block for that switch, then call generate on the same activity. Any other type
 * treats the holder as a PermissionActivity: it asks for location permissions, plus notifications
 * on API 33 and later, when needed, and keeps the permission switch checked. Each branch casts the
 * holder, so the type must match the activity passed in.
 */
package app.speedtest.ui;

import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.PermissionActivity;
import com.torvenix.speedtest.wifimonitor.activity.GeneratePasswordActivity;

import app.base.ActivityHolder;
import app.permissions.PermissionUtils;

public final class PasswordOptionListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 uppercase, 1 lowercase, 2 digits, 3 symbols, any other value the
     * permission switch.
     */
    public final int type;
    /**
     * Cast in each branch to the concrete activity that type expects.
     */
    public final ActivityHolder holder;

    public PasswordOptionListener(final ActivityHolder holder, final int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final ActivityHolder activityHolder = this.holder;
        switch (type) {
            default: {
                final PermissionActivity permissionActivity = (PermissionActivity) activityHolder;
                // Only a change to on can request permissions; a change to off skips to the line
                // that checks the switch again, so the switch ends up checked either way.
                if (b) {
                    // When com.bumptech.glide.d_2.u returns false, the permissions are requested
                    // under code 1001 and the method returns before the switch is touched.
                    if (!com.bumptech.glide.d_2.u(permissionActivity)) {
                        final String[] array = Build.VERSION.SDK_INT >= 33
                                ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.POST_NOTIFICATIONS"}
                                : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                        PermissionUtils.requestPermissions(permissionActivity, array, 1001);
                        return;
                    }
                    // The toast shows only when the same call returns true.
                    if (com.bumptech.glide.d_2.u(permissionActivity)) {
                        Toast.makeText(permissionActivity, "Permission granted", Toast.LENGTH_SHORT).show();
                    }
                }
                ((SwitchCompat) permissionActivity.binding.permissionSwitch).setChecked(true);
                return;
            }
            case 3: {
                final GeneratePasswordActivity activity = (GeneratePasswordActivity) activityHolder;
                // The extended string is built before the branch but stored only when the block is
                // absent.
                final String concat = activity.characterSet.concat("|!£$%&/=@#");
                // A change to on, or a set that is already empty, forces the switch on. For
                // example, with characterSet "0123456789" and symbols turned on, the set becomes
                // "0123456789|!£$%&/=@#".
                if (b || activity.characterSet.length() == 0) {
                    activity.binding.symbolsSwitch.setChecked(true);
                    // If the block is already present the method returns without regenerating,
                    // which keeps a second copy of the block out of the set.
                    if (activity.characterSet.contains("|!£$%&/=@#")) {
                        return;
                    }
                    activity.characterSet = concat;
                    break;
                }
                else {
                    activity.binding.symbolsSwitch.setChecked(false);
                    // Turning off removes every occurrence of the block; for example, lowercase
                    // letters plus digits with digits turned off leaves only the 26 lowercase
                    // letters.
                    activity.characterSet = activity.characterSet.replace("|!£$%&/=@#", "");
                    break;
                }
            }
            // Same pattern as symbols, for the ten digits and numbersSwitch.
            case 2: {
                final GeneratePasswordActivity activity = (GeneratePasswordActivity) activityHolder;
                final String concat = activity.characterSet.concat("0123456789");
                if (b || activity.characterSet.length() == 0) {
                    activity.binding.numbersSwitch.setChecked(true);
                    if (activity.characterSet.contains("0123456789")) {
                        return;
                    }
                    activity.characterSet = concat;
                    break;
                }
                else {
                    activity.binding.numbersSwitch.setChecked(false);
                    activity.characterSet = activity.characterSet.replace("0123456789", "");
                    break;
                }
            }
            // Same pattern, for the 26 lowercase letters and lowercaseSwitch.
            case 1: {
                final GeneratePasswordActivity activity = (GeneratePasswordActivity) activityHolder;
                final String concat = activity.characterSet.concat("abcdefghijklmnopqrstuvwxyz");
                if (b || activity.characterSet.length() == 0) {
                    activity.binding.lowercaseSwitch.setChecked(true);
                    if (activity.characterSet.contains("abcdefghijklmnopqrstuvwxyz")) {
                        return;
                    }
                    activity.characterSet = concat;
                    break;
                }
                else {
                    activity.binding.lowercaseSwitch.setChecked(false);
                    activity.characterSet = activity.characterSet.replace("abcdefghijklmnopqrstuvwxyz", "");
                    break;
                }
            }
            // Same pattern, for the 26 capitals and uppercaseSwitch.
            case 0: {
                final GeneratePasswordActivity activity = (GeneratePasswordActivity) activityHolder;
                final String concat = activity.characterSet.concat("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                // With an empty set, even an off event for uppercase checks the switch and stores
                // the 26 capitals, so generate then runs on those letters.
                if (b || activity.characterSet.length() == 0) {
                    activity.binding.uppercaseSwitch.setChecked(true);
                    if (activity.characterSet.contains("ABCDEFGHIJKLMNOPQRSTUVWXYZ")) {
                        return;
                    }
                    activity.characterSet = concat;
                    break;
                }
                else {
                    activity.binding.uppercaseSwitch.setChecked(false);
                    activity.characterSet = activity.characterSet.replace("ABCDEFGHIJKLMNOPQRSTUVWXYZ", "");
                    break;
                }
            }
        }
        // The set changed (the cases above return where it did not): a new password of the current length.
        ((GeneratePasswordActivity) activityHolder).generate();
    }
}
