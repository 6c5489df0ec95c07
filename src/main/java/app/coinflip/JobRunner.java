/*
 * Builds a JobInfo for BackgroundJobService from a JobSpec's id and hands it to the system
 * JobScheduler; enqueue is static and uses the context passed in, not target.
 */
package app.coinflip;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Runs the app's background jobs for its target context through Android's JobScheduler. */
public final class JobRunner
{
	public final Context target;

	public JobRunner(final Context target)
	{
		this.target = target;
	}

	/** Schedules spec's job on BackgroundJobService, with the charging and battery constraints asked. */
	public static void enqueue(final Context target, final boolean requiresCharging, final boolean requiresBatteryNotLow, final JobSpec spec)
	{
		// Scheduling an id that is already pending replaces that job, and the platform throws if
		// BackgroundJobService is not declared with the BIND_JOB_SERVICE permission.
		target.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(spec.id, new ComponentName(target, BackgroundJobService.class))
				.setRequiresCharging(requiresCharging).setRequiresBatteryNotLow(requiresBatteryNotLow).build());
	}
}
