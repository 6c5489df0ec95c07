/*
 * An empty JobService that gives JobScheduler's jobs a service to run in.
 */
package app.coinflip;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The service that JobScheduler starts for JobRunner's jobs; the app sets them no further work. */
public final class BackgroundJobService extends JobService
{
	@Override
	public boolean onStartJob(final JobParameters params)
	{
		// false tells JobScheduler the job is already finished, with no work left running.
		return false;
	}

	@Override
	public boolean onStopJob(final JobParameters params)
	{
		return false;
	}
}
